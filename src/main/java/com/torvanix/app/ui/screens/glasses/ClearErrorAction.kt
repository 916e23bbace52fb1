package com.torvanix.app.ui.screens.glasses

// Callback bound to the view model's clearError.
private class ClearErrorAction(target: GlassesLiveViewViewModel) :
    Function0<Unit> by target::clearError
