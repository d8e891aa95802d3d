package com.cylara.common.view.common

import com.cylara.common.base.BaseActivity

/** The developer builds' server-address screen; production builds never open it. */
class ActSetIP : BaseActivity()
