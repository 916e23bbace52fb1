package com.torvanix.app.glasses
