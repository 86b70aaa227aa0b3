package io.tormelio.bom.products;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.Address;
import io.tormelio.bom.CustomFieldGroupValues;
import io.tormelio.bom.Image;
import io.tormelio.bom.Vendor;
import io.tormelio.bom.Video;
import io.tormelio.bom.pricing.ProductPriceItems;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Size;

/**
 * Base for all products. productCategory, supplier, location and cancellationPolicy are required
 * but have no initializer, so they start null.
 */
public abstract class Product extends AbstractBom {

    /**
     * The technical category for this product.
     */
    @Nonnull
    public ProductCategory productCategory;

    /**
     * An auxiliary code, like SKU-code, used for product mapping to external systems.
     */
    @Nullable
    @Size(min = 0, max = 10)
    public String productCode;

    /**
     * Required, with no default, so it must be assigned before use.
     */
    @Nonnull
    public Vendor supplier;

    /**
     * A list of all the languages that this product was defined on.
     */
    @Nonnull
    public List<String> languages = new ArrayList<>();


    /**
     * The main photo to display for this product.
     */
    @Nullable
    public Image keyImage;

    /**
     * Starts empty. The key image is held apart in keyImage and may be null.
     */
    @Nonnull
    public List<Image> images = new ArrayList<>();

    /**
     * List of all the videos offered by this product.
     */
    @Nonnull
    public List<Video> videos = new ArrayList<>();

    /**
     * Location of this product.
     */
    @Nonnull
    public Address location;

    /**
     * List with all properties (eg. Free WiFi) that are declared to product.
     */
    @Nonnull
    public List<CustomFieldGroupValues> customFieldGroupValues = new ArrayList<>();


    /**
     * Default cancellation policy for the given product.
     */
    @Nonnull
    public CancellationPolicy cancellationPolicy;

    /**
     * Extras offered with this product.
     */
    @Nonnull
    public List<Extra> extras = new ArrayList<>();

    /**
     * A list of categories, based on which customers can filter this product.
     */
    @Nonnull
    public List<Category> categories = new ArrayList<>();


    /**
     * Each subclass returns its own typed priceItems field, which may be null.
     */
    public abstract ProductPriceItems getProductPriceItems();
}
