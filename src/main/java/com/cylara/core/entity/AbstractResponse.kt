package com.cylara.core.entity

/**
 * Base of the server's response envelopes.
 */
abstract class AbstractResponse
