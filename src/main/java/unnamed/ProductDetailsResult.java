/*
 * Value object pairing a billing ResponseStatus with a product details list, with equality,
 * hashing and text form over both fields.
 */
package unnamed;

import java.util.List;

public final class ProductDetailsResult {
    public final ResponseStatus billingResult;
    public final List productDetailsList;

    public ProductDetailsResult(ResponseStatus billingResult, List list) {
        this.billingResult = billingResult;
        this.productDetailsList = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProductDetailsResult) {
                ProductDetailsResult productDetailsResult = (ProductDetailsResult) other;
                // billingResult is compared by reference, so two results holding equal but
                // distinct status objects are not equal.
                if (this.billingResult == productDetailsResult.billingResult && Objects2.equal(this.productDetailsList, productDetailsResult.productDetailsList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null billingResult throws here; a null list contributes 0, so a status hash h gives h
        // * 31.
        int v0 = this.billingResult.hashCode();
        List list = this.productDetailsList;
        return v0 * 31 + (list == null ? 0 : list.hashCode());
    }

    @Override
    public final String toString() {
        return "ProductDetailsResult(billingResult=" + this.billingResult + ", productDetailsList=" + this.productDetailsList + ')';
    }
}
