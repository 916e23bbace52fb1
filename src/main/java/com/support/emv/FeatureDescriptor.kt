package com.support.emv

/** The card's feature record, under the name the tearing recovery data imports. */
typealias FeatureDescriptor = com.s.feature.FeatureRecord
