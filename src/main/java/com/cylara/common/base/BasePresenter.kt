package com.cylara.common.base

/** What the older screens' presenters are to their views. */
interface BasePresenter
