/*
 * Wraps product records under the products key, empty by default.
 */
package com.torvanix.app.data.remote.dto

data class ProductsResponse(
    val products: List<ProductDto> = emptyList(),
)
