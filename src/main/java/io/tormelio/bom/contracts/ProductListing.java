package io.tormelio.bom.contracts;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.products.Product;

import java.util.List;

/**
 * Links products with a contract. Indicates which products are offered by the supplier
 * and which ones are guaranteed.
 */
public class ProductListing extends AbstractBom {

    /**
     * If true, then ALL the products provided directly by the supplier (or those they operate on their behalf)
     * are labeled as selected, and the seller does not need to specify anything else.
     */
    public boolean sellAllProducts;

    /**
     * List of products labeled as selected. Can be left blank if sellAllProducts is true.
     */
    public List<Product> selectedProducts;

    /**
     * List of products guaranteed by the supplier. Can be left blank if an overall guarantee should be assumed
     * for all products labeled as selected.
     */
    public List<Product> guaranteedProducts;
}
