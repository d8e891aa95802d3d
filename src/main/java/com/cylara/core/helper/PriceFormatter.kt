package com.cylara.core.helper

import app.core.util.formatThousands

/** "150000" gives "150,000". */
fun String.formatPrice(): String = formatThousands()
