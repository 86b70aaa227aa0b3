package io.tormelio.bom.contracts;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.Attachment;
import io.tormelio.bom.Contact;
import io.tormelio.bom.Vendor;
import io.tormelio.bom.pricing.ContractPriceCatalog;
import io.tormelio.bomexport.csv.annotations.CsvPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.validation.constraints.Min;
import javax.validation.constraints.Size;

/**
 * Agreement between one supplier and one seller. validFrom and validTo are LocalDate values with
 * no zone, so timeZone is what places them where a zone matters. A null validTo leaves the end
 * open. Both notice periods are primitive ints, so an unset value reads as 0, which counts as
 * immediate termination. customerContactExposureBefore belongs to DAYS_BEFORE and may be null for
 * the other values. priceCatalog carries its own currency, which need not match invoiceCurrency.
 */
public class Contract extends AbstractBom {

    /**
     * The organization that owns/operates the product (e.g., hotel, tour operator, etc.).
     */
    @Nonnull
    public Vendor supplier;

    /**
     * The organization selling the product to a shopper. This could be a travel agency, a marketplace, etc.
     */
    @Nonnull
    public Vendor seller;

    /**
     * The Time Zone in which the products will operate. It is used if the products listed
     * contain times but not time zones.
     */
    @Nonnull
    @Size(max = 100)
    public String timeZone;

    /**
     * The date when the Contract becomes valid. In some cases it must
     * be specified according to the time zone of the supplier.
     */
    @Nonnull
    @CsvPrimitive
    public LocalDate validFrom;

    /**
     * The date after which the contract is no longer valid.
     * If missing, the contract is valid indefinitely.
     */
    @Nullable
    @CsvPrimitive
    public LocalDate validTo;

    /**
     * Information about the individual who signed the contract on behalf of the supplier.
     */
    @Nonnull
    public Contact supplierSignature;

    /**
     * Information about the individual who signed the contract on behalf of the seller.
     */
    @Nonnull
    public Contact sellerSignature;

    /**
     * The length (in days) of the termination notice period required by the supplier.
     * Zero means that the contract can be terminated immediately.
     */
    @Min(0)
    public int supplierTerminationNoticePeriod;

    /**
     * This is the same as the supplierTerminationNoticePeriod field, except that it
     * is the notice period required by the seller instead of the supplier.
     */
    @Min(0)
    public int sellerTerminationNoticePeriod;

    /**
     * If true, then the prices for products will be set at the contract level. Otherwise,
     * the seller can override the prices at the product listing level.
     */
    public boolean priceLocked;

    /**
     * If true, then the supplier is allowed to cancel bookings
     * reserved with the seller in the supplier system.
     */
    public boolean supplierAllowedToCancelBookings;

    /**
     * Determines when should customer contact information be exposed (e.g., address, phone, email, etc.)
     * During this period, the supplier has to communicate with the customer directly (only the seller had
     * direct customer contact before that).
     */
    @Nonnull
    public CustomerContactExposure customerContactExposure;

    /**
     * Used for CustomerContactExposure.DAYS_BEFORE.
     * Determines how many days before the start date of the booking the customer contact should be exposed. For example, it could be set to "7".
     */
    @Nullable
    @Min(0)
    public Integer customerContactExposureBefore;

    /**
     * ID of file that contains the preamble of the contract. Usually, this section describes
     * who are the involved parties and what is the global scope of the contract.
     */
    @Nonnull
    @Size(max = 13)
    public String preamble;

    /**
     * ID of file that contains the duties and responsibilities for the supplier.
     */
    @Nonnull
    @Size(max = 13)
    public String supplierTerms;

    /**
     * ID of file that contains the duties and responsibilities for the seller.
     */
    @Nonnull
    @Size(max = 13)
    public String sellerTerms;

    /**
     * The currency in which commission and prices will be paid. Must be a 3 letter ISO 4217 code.
     */
    @Nonnull
    @Size(max = 3)
    public String invoiceCurrency;

    /**
     * List of products and services that have prices defined for them.
     */
    @Nonnull
    public ContractPriceCatalog priceCatalog;

    /**
     * Terms that apply outside every seasonal window. Seasonal entries give month and day bounds
     * with no year, for example June 1 to September 30. The seasonal list starts empty, and then
     * only these defaults describe the commission.
     */
    @Nonnull
    public CommissionTerms defaultCommissionTerms;

    /**
     * Allows to define different commission terms for some months of the year, for example from June to September.
     */
    @Nonnull
    public List<SeasonalCommissionTerms> seasonalCommissionTerms = new ArrayList<>();

    /**
     * Lists all the products sold by the supplier that the seller may sell. May
     * also list specifically the products that are guaranteed by the supplier.
     */
    @Nonnull
    public ProductListing productListing;

    /**
     * Additional files associated with this contract.
     */
    @Nonnull
    public List<Attachment> attachments = new ArrayList<>();
}
