package com.support.carddata

/** The card data entries tearing recovery keeps, under the name its record imports. */
typealias CardData = com.s.ea.AidInfoList
