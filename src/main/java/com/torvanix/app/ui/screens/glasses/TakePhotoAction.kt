package com.torvanix.app.ui.screens.glasses

// Callback bound to the view model's takePhoto.
private class TakePhotoAction(target: GlassesLiveViewViewModel) :
    Function0<Unit> by target::takePhoto
