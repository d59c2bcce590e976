package com.zalvono.enhancephotos.photostudio

import app.databinding2.FragmentMainBinding
import app.di.BindingFragment

/** The home screen: one card per tool; each module joins its own card. */
class MainFragment : BindingFragment<FragmentMainBinding>(FragmentMainBinding::inflate) {

    override fun createBinding(): FragmentMainBinding? = binding
}
