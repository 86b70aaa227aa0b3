package io.tormelio.bom.contracts;

import io.tormelio.bom.AbstractBom;

import javax.annotation.Nonnull;

/**
 * Used to group and categorize commission for products. Allows specifying specific commission percentage
 * for each commission group in the commission section of a contract. A product can belong to multiple
 * groups. In the commission section of the contract, there can be specified a default commission percentage
 * for all the products that belong to a certain commission group. When choosing the commission amount for 
 * each product, the highest commission defined through its commission groups should be used, or
 * the default commission amount, if that is higher. When choosing which products to include in a
 * product listing, the union (or || operator) should be used, as explained in the documentation
 * for {@link io.tormelio.bom.products.Product}.
 */
public class CommissionGroup extends AbstractBom {

    /**
     * Required. The group carries no rate of its own. A percentage is tied to it per contract
     * through GroupSpecificCommission, so the same group can have different rates in different
     * contracts.
     */
    @Nonnull
    public String title;
}
