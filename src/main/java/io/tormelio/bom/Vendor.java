/*
 * Aggregate root of the model, gathering a vendor's company, service address, three contacts,
 * logo, defaults and custom field values into one object graph.
 */
package io.tormelio.bom;

import io.tormelio.bom.annotations.AggregateRoot;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Size;

@AggregateRoot
public class Vendor extends AbstractBom {

    public boolean active;

    @Nonnull
    @Size(min = 1, max = 255)
    public String title;

    /**
     * Null passes validation, but a present description must have at least one character.
     */
    @Nullable
    @Size(min = 1, max = 255)
    public String description;

    @Nullable
    public Image logo;

    /**
     * Between one and five characters.
     */
    @Nonnull
    @Size(min = 1, max = 5)
    public String bookingPrefix;

    @Nonnull
    public VendorType vendorType;

    /**
     * Points to another vendor, so vendors can form a hierarchy; null for a vendor with no parent.
     */
    @Nullable
    public Vendor parent;

    @Nullable
    @Size(min = 1, max = 255)
    public String websiteUrl;

    @Nonnull
    public Address serviceAddress;

    @Nonnull
    public Company company;

    @Nonnull
    public Contact billingContact;

    @Nonnull
    public Contact contractContact;

    @Nonnull
    public Contact serviceContact;

    /**
     * Required, but no format or length is declared.
     */
    @Nonnull
    public String defaultLanguage;

    /**
     * Exactly three characters, for a three-letter currency code.
     */
    @Nonnull
    @Size(min = 3, max = 3)
    public String defaultCurrency;

    @Nonnull
    @Size(min = 1, max = 100)
    public String defaultTimeZone;

    /**
     * Starts empty, so a new vendor has no custom field groups until some are added.
     */
    @Nonnull
    public List<CustomFieldGroupValues> customFieldGroupValues = new ArrayList<>();

}
