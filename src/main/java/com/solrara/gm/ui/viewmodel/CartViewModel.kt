package com.solrara.gm.ui.viewmodel

/**
 * Attribute key for the Stripe customer id; the "custom:" prefix is part of the name.
 */
private const val CUSTOMER_ID_KEY = "custom:stripe_customer_id"
