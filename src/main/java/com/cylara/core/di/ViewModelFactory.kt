package com.cylara.core.di

/** The app's one view-model factory; this name is kept for the screens that import it from here. */
typealias ViewModelFactory = viewmodel.ViewModelFactory
