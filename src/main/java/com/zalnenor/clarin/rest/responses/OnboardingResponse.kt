package com.zalnenor.clarin.rest.responses

import com.zalnenor.clarin.model.Onboarding

/**
 * Slides for a new install and for an update.
 */
data class OnboardingResponse(val installation: List<Onboarding> = emptyList(), val update: List<Onboarding> = emptyList())
