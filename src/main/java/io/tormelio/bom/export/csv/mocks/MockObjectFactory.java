/*
 * Builds linked sample objects for the booking model: a vendor, a transport route, an activity,
 * their price items, contract and retail price catalogs, and a contract. Product builders come
 * first: each makes its own supplier through createVendor and adds shared media, custom fields, a
 * cancellation policy and categories through addCommonProductStuff. The price-item builders then
 * walk a finished product's legs, pricing categories, fare classes and extras and emit one price
 * entry per combination, so they must run after the product is built. The catalog and contract
 * builders take product lists and attach the products' own price items, and commission percentages
 * are drawn at random on each call.
 */
package io.tormelio.bom.export.csv.mocks;

import com.google.common.collect.Lists;

import io.tormelio.bom.AbstractBom;
import io.tormelio.bom.Address;
import io.tormelio.bom.Attachment;
import io.tormelio.bom.BankAccountUS;
import io.tormelio.bom.Company;
import io.tormelio.bom.Contact;
import io.tormelio.bom.CustomFieldDefinition;
import io.tormelio.bom.CustomFieldDefinitionTextItem;
import io.tormelio.bom.CustomFieldGroupDefinition;
import io.tormelio.bom.CustomFieldGroupDefinitionTextItem;
import io.tormelio.bom.CustomFieldGroupValues;
import io.tormelio.bom.CustomFieldType;
import io.tormelio.bom.CustomFieldValue;
import io.tormelio.bom.CustomFieldValueTextItem;
import io.tormelio.bom.DepositAccountType;
import io.tormelio.bom.DerivedImage;
import io.tormelio.bom.DistanceUnit;
import io.tormelio.bom.Duration;
import io.tormelio.bom.GeoPoint;
import io.tormelio.bom.Image;
import io.tormelio.bom.ImageTextItem;
import io.tormelio.bom.Vendor;
import io.tormelio.bom.VendorType;
import io.tormelio.bom.Video;
import io.tormelio.bom.contracts.Commission;
import io.tormelio.bom.contracts.CommissionGroup;
import io.tormelio.bom.contracts.CommissionTerms;
import io.tormelio.bom.contracts.CommissionType;
import io.tormelio.bom.contracts.Contract;
import io.tormelio.bom.contracts.CustomerContactExposure;
import io.tormelio.bom.contracts.GroupSpecificCommission;
import io.tormelio.bom.contracts.ProductCategoryCommission;
import io.tormelio.bom.contracts.ProductListing;
import io.tormelio.bom.contracts.ProductSpecificCommission;
import io.tormelio.bom.contracts.SeasonalCommissionTerms;
import io.tormelio.bom.pricing.ActivityPriceItems;
import io.tormelio.bom.pricing.ActivityPricesByCategory;
import io.tormelio.bom.pricing.ContractPriceCatalog;
import io.tormelio.bom.pricing.CurrencyConversionByDateRange;
import io.tormelio.bom.pricing.CurrencyConversionType;
import io.tormelio.bom.pricing.ExtraPricing;
import io.tormelio.bom.pricing.ItemPrice;
import io.tormelio.bom.pricing.PriceInputMethod;
import io.tormelio.bom.pricing.PriceInputMethodByCurrency;
import io.tormelio.bom.pricing.PricesByDateRange;
import io.tormelio.bom.pricing.PricesBySupplier;
import io.tormelio.bom.pricing.ProductPrices;
import io.tormelio.bom.pricing.RetailPriceCatalog;
import io.tormelio.bom.pricing.RoundingType;
import io.tormelio.bom.pricing.Tax;
import io.tormelio.bom.pricing.TaxPercentage;
import io.tormelio.bom.pricing.TransportRoutePriceItems;
import io.tormelio.bom.pricing.TransportRoutePricesByCategory;
import io.tormelio.bom.products.Activity;
import io.tormelio.bom.products.ActivityStartTime;
import io.tormelio.bom.products.ActivityTextItem;
import io.tormelio.bom.products.AgendaItem;
import io.tormelio.bom.products.AgendaItemTextItem;
import io.tormelio.bom.products.CancellationPenaltyRule;
import io.tormelio.bom.products.CancellationPolicy;
import io.tormelio.bom.products.Category;
import io.tormelio.bom.products.CategoryTextItem;
import io.tormelio.bom.products.DifficultyLevel;
import io.tormelio.bom.products.Extra;
import io.tormelio.bom.products.ExtraPricingType;
import io.tormelio.bom.products.ExtraTextItem;
import io.tormelio.bom.products.FareClass;
import io.tormelio.bom.products.FareClassTextItem;
import io.tormelio.bom.products.Location;
import io.tormelio.bom.products.LocationGroup;
import io.tormelio.bom.products.PickupPricingType;
import io.tormelio.bom.products.PricingCategory;
import io.tormelio.bom.products.PricingCategoryTextItem;
import io.tormelio.bom.products.Product;
import io.tormelio.bom.products.ProductCategory;
import io.tormelio.bom.products.TransportRoute;
import io.tormelio.bom.products.TransportRouteLeg;
import io.tormelio.bom.products.TransportRouteScheduledDeparture;
import io.tormelio.bom.products.TransportRouteStation;
import io.tormelio.bom.products.TransportRouteStationTextItem;
import io.tormelio.bom.products.TravelDirections;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Holds no fields, so each builder call makes a new object graph; calling a builder twice gives
 * two separate graphs with equal field values, apart from the random commission percentages.
 */
public class MockObjectFactory {

    /**
     * Fills every vendor field with fixed sample values, including nested address, company, bank
     * account and contact objects, and returns the vendor; each call makes a fresh vendor.
     */
    public Vendor createVendor() {
        Vendor vendor = ObjectFactory.createNewInstance(Vendor.class);

        vendor.active = true;
        vendor.title = "Ice Crystal Travel";
        vendor.description = "Trips to all icy destinations";

        // The logo is made through the factory like the other nested objects, but its
        // derived-image list is replaced with a new ArrayList below rather than filled in place,
        // unlike the product images in addCommonProductStuff.
        vendor.logo = ObjectFactory.createNewInstance(Image.class);
        vendor.logo.url = "https://i.ytimg.com/vi/wn70FdOocZ8/maxresdefault.jpg";
        DerivedImage logoThumbnail = ObjectFactory.createNewInstance(DerivedImage.class);
        logoThumbnail.type = "thumbnail";
        logoThumbnail.url = "http://a3.mzstatic.com/nz/r30/Music/v4/36/d7/89/36d7897f-3422-d23b-7730-249aeb839a9e/cover170x170.jpeg";
        vendor.logo.derivedImages = new ArrayList<>();
        vendor.logo.derivedImages.add(logoThumbnail);

        vendor.bookingPrefix = "ICE";
        vendor.vendorType = VendorType.SELLER;
        // Set to null explicitly, so the sample vendor has no parent vendor.
        vendor.parent = null;

        vendor.websiteUrl = "https://www.google.com";
        vendor.serviceAddress = ObjectFactory.createNewInstance(Address.class);
        vendor.serviceAddress.addressLine1 = "711-2880 Nulla St.";
        vendor.serviceAddress.addressLine2 = null;
        vendor.serviceAddress.addressLine3 = null;
        vendor.serviceAddress.city = "Mankato";
        vendor.serviceAddress.state = "Mississippi";
        vendor.serviceAddress.postalCode = "96522";
        vendor.serviceAddress.countryCode = "US";
        // GeoPoint is built with new rather than through ObjectFactory, as are Duration,
        // ExtraPricing, the price-item containers and several catalog parts further down.
        vendor.serviceAddress.geoPoint = new GeoPoint();
        vendor.serviceAddress.geoPoint.latitude = 44.170573;
        vendor.serviceAddress.geoPoint.longitude = -93.979516;

        vendor.company = ObjectFactory.createNewInstance(Company.class);
        vendor.company.name = "ACME World Domination Ltd.";
        vendor.company.registrationNumber = "123456";
        vendor.company.vatRegistrationNumber = "234567";
        // The billing address is the same Address object as the service address, not a copy, so
        // editing either one changes both, and the bank account's owner address below as well.
        vendor.company.billingAddress = vendor.serviceAddress;

        BankAccountUS bankAccount = ObjectFactory.createNewInstance(BankAccountUS.class);
        vendor.company.bankAccount = bankAccount;

        // Owner name and address are read from the company just filled in, so these lines must
        // stay after the company block.
        bankAccount.ownerName = vendor.company.name;
        bankAccount.ownerAddress = vendor.company.billingAddress;
        bankAccount.accountNumber = "12345678901234567";
        bankAccount.ABA = "123456789";
        bankAccount.depositAccountType = DepositAccountType.CHECKING;

        Contact contact = ObjectFactory.createNewInstance(Contact.class);
        contact.name = "Bob Bobbily Jr.";
        contact.title = "Dr.";
        contact.emailAddress = "root@localhost";
        contact.phoneNumber = "1-800-123-4567";

        // One Contact object serves all three roles; a test that changes, for example, the billing
        // contact's email also changes the contract and service contacts.
        vendor.billingContact = contact;
        vendor.contractContact = contact;
        vendor.serviceContact = contact;

        vendor.defaultLanguage = "EN";
        vendor.defaultCurrency = "USD";
        vendor.defaultTimeZone = "America/Chicago";

        // The collection is not created here, so it must already exist on a newly made Vendor; the
        // group values come from a fresh call and share no objects with any product's group.
        vendor.customFieldGroupValues.add(createMockCustomFieldGroupValues());

        return vendor;
    }

    /**
     * Builds one custom field group with two short-text field definitions and one English value
     * for each, returning a new set of definitions on every call so vendors and products never
     * share definition objects.
     */
    private CustomFieldGroupValues createMockCustomFieldGroupValues() {
        CustomFieldGroupValues values = ObjectFactory.createNewInstance(CustomFieldGroupValues.class);

        values.groupDefinition = ObjectFactory.createNewInstance(CustomFieldGroupDefinition.class);
        values.groupDefinition.code = "test";

        CustomFieldGroupDefinitionTextItem groupTextEn = ObjectFactory.createNewInstance(CustomFieldGroupDefinitionTextItem.class);
        groupTextEn.language = "EN";
        // The text item is linked to its group by copying the group definition's id as it stands
        // right after creation.
        groupTextEn.customFieldGroupDefinitionId = values.groupDefinition.id;
        groupTextEn.title = "Test again";
        groupTextEn.description = "Test over and over";

        values.groupDefinition.textItems.add(groupTextEn);

        CustomFieldDefinition def1 = ObjectFactory.createNewInstance(CustomFieldDefinition.class);
        def1.code = "custf1";
        def1.type = CustomFieldType.SHORT_TEXT;
        // Both definitions are marked required; the values added at the end give each one an
        // entry, so the sample group has no empty required field.
        def1.defaultValue = "";
        def1.required = true;

        CustomFieldDefinitionTextItem def1TextEn = ObjectFactory.createNewInstance(CustomFieldDefinitionTextItem.class);
        def1TextEn.language = "EN";
        def1TextEn.title = "Custom field 1";
        def1TextEn.description = "Custom field 1 desc";

        def1.textItems.add(def1TextEn);
        values.groupDefinition.fieldDefinitions.add(def1);

        CustomFieldDefinition def2 = ObjectFactory.createNewInstance(CustomFieldDefinition.class);
        def2.code = "custf2";
        def2.type = CustomFieldType.SHORT_TEXT;
        def2.defaultValue = "";
        def2.required = true;
        // Only the second definition gets selectable options, three in all, giving exports one
        // field with options and one without.
        def2.options.add("f2-option1");
        def2.options.add("f2-option2");
        def2.options.add("f2-option3");

        CustomFieldDefinitionTextItem def2TextEn = ObjectFactory.createNewInstance(CustomFieldDefinitionTextItem.class);
        def2TextEn.language = "EN";
        def2TextEn.title = "Custom field 2";
        def2TextEn.description = "Custom field 2 desc";

        def2.textItems.add(def2TextEn);
        values.groupDefinition.fieldDefinitions.add(def2);

        CustomFieldValue value1 = ObjectFactory.createNewInstance(CustomFieldValue.class);
        // The value points at the definition object itself rather than at its id, so it stays tied
        // to def1 even if its code changes.
        value1.definition = def1;
        // This text item is made with new instead of ObjectFactory.createNewInstance, unlike the
        // definition text items above.
        CustomFieldValueTextItem value1TextEn = new CustomFieldValueTextItem();
        value1TextEn.language = "EN";
        value1TextEn.value = "abc";
        value1.valueByLanguage.add(value1TextEn);
        values.fieldValues.add(value1);

        CustomFieldValue value2 = ObjectFactory.createNewInstance(CustomFieldValue.class);
        value2.definition = def2;
        CustomFieldValueTextItem value2TextEn = new CustomFieldValueTextItem();
        value2TextEn.language = "EN";
        value2TextEn.value = "def";
        value2.valueByLanguage.add(value2TextEn);
        values.fieldValues.add(value2);

        return values;
    }

    /**
     * Builds a sample transport route with two pricing categories, two fare classes, two stations
     * joined by an outbound and a return leg, a pickup hotel group and one optional extra.
     */
    public TransportRoute createTransportRoute() {

        TransportRoute route = ObjectFactory.createNewInstance(TransportRoute.class);

        route.productCategory = ProductCategory.TRANSPORT;
        route.productCode = "AIR01";
        route.languages.add("EN");
        route.location = ObjectFactory.createNewInstance(Address.class);
        route.location.addressLine1 = "Flugvallarvegur 5";
        route.location.postalCode = "101";
        route.location.city = "Reykjavík";
        route.location.state = "";
        route.location.countryCode = "IS";

        // Each route gets its own freshly built vendor as supplier, so route and activity
        // suppliers are distinct objects with the same values.
        route.supplier = createVendor();

        // Adds the shared image, video, custom fields, cancellation policy and category tree;
        // createTransportRoutePriceItems does not read these.
        addCommonProductStuff(route);

        route.ticketPerPerson = true;
        route.peakBasedPricing = false;
        // With this flag true and fare classes present, createTransportRoutePriceItems takes its
        // per-fare-class branch; setting it false, or leaving the fare class list empty, gives one
        // flat price per leg and category.
        route.fareClassBasedPricing = true;
        route.separateReturnTicketPricing = true;
        route.flexibleTickets = false;
        route.timeSelectionRequired = true;

        {
            PricingCategory adults = ObjectFactory.createNewInstance(PricingCategory.class);
            adults.ageQualified = true;
            adults.minAge = 16;

            PricingCategoryTextItem adultsEn = ObjectFactory.createNewInstance(PricingCategoryTextItem.class);
            adultsEn.pricingCategoryId = adults.id;
            adultsEn.language = "EN";
            adultsEn.title = "Adults";

            adults.textItems.add(adultsEn);

            PricingCategory teens = ObjectFactory.createNewInstance(PricingCategory.class);
            teens.ageQualified = true;
            teens.minAge = 0;
            teens.maxAge = 15;
            // Children are tied to the adult category through its id, with at most four children
            // allowed per adult; the child range of 0 to 15 ends just below the adults' minimum
            // age of 16.
            teens.masterCategoryId = adults.id;
            teens.maxPerEachMaster = 4;

            PricingCategoryTextItem teensEn = ObjectFactory.createNewInstance(PricingCategoryTextItem.class);
            teensEn.pricingCategoryId = teens.id;
            teensEn.language = "EN";
            teensEn.title = "Children";

            teens.textItems.add(teensEn);

            route.pricingCategories.add(adults);
            route.pricingCategories.add(teens);
        }

        {
            FareClass economy = ObjectFactory.createNewInstance(FareClass.class);
            // Added to the route before its text item is filled; the list holds a reference, so
            // the later changes still show up through route.fareClasses.
            route.fareClasses.add(economy);

            FareClassTextItem economyEN = ObjectFactory.createNewInstance(FareClassTextItem.class);
            economyEN.fareClassId = economy.id;
            economyEN.language = "EN";
            economyEN.title = "Economy";

            economy.textItems.add(economyEN);

            FareClass firstClass = ObjectFactory.createNewInstance(FareClass.class);
            route.fareClasses.add(firstClass);

            FareClassTextItem firstClassEN = ObjectFactory.createNewInstance(FareClassTextItem.class);
            firstClassEN.fareClassId = firstClass.id;
            firstClassEN.language = "EN";
            firstClassEN.title = "First class";

            firstClass.textItems.add(firstClassEN);
        }

        {
            // Only station1 gets this hotel pickup group; station2 is the airport station and has
            // no pickup locations.
            LocationGroup pickupLocationGroup = ObjectFactory.createNewInstance(LocationGroup.class);

            pickupLocationGroup.title = "Hotels";

            Location hotel1 = ObjectFactory.createNewInstance(Location.class);
            hotel1.title = "Hotel Marina";
            hotel1.address = ObjectFactory.createNewInstance(Address.class);
            hotel1.address.addressLine1 = "Tryggvagata 123";
            hotel1.address.postalCode = "101";
            hotel1.address.city = "Reykjavík";
            hotel1.address.state = "";
            hotel1.address.countryCode = "IS";

            pickupLocationGroup.locations.add(hotel1);

            Location hotel2 = ObjectFactory.createNewInstance(Location.class);
            hotel2.title = "Hotel Natura";
            hotel2.address = ObjectFactory.createNewInstance(Address.class);
            hotel2.address.addressLine1 = "Öskjuhlíð 13";
            hotel2.address.postalCode = "101";
            hotel2.address.city = "Reykjavík";
            hotel2.address.state = "";
            hotel2.address.countryCode = "IS";

            pickupLocationGroup.locations.add(hotel2);

            TransportRouteStation station1 = ObjectFactory.createNewInstance(TransportRouteStation.class);
            station1.airportStation = false;
            station1.pickupStation = true;

            station1.pickupLocationGroups.add(pickupLocationGroup);

            TransportRouteStationTextItem station1EN = ObjectFactory.createNewInstance(TransportRouteStationTextItem.class);
            station1EN.transportRouteStationId = station1.id;
            station1EN.language = "EN";
            station1EN.title = "BSI Bus Terminal";
            station1EN.shortTitle = "BSI";

            station1.textItems.add(station1EN);

            TransportRouteStation station2 = ObjectFactory.createNewInstance(TransportRouteStation.class);
            station2.airportStation = true;
            station2.pickupStation = false;

            TransportRouteStationTextItem station2EN = ObjectFactory.createNewInstance(TransportRouteStationTextItem.class);
            station2EN.transportRouteStationId = station2.id;
            station2EN.language = "EN";
            station2EN.title = "Keflavik Airport";
            station2EN.shortTitle = "KEF";

            station2.textItems.add(station2EN);

            // The outbound leg runs from the bus terminal (station1) to the airport (station2);
            // the price builder copies these stations' ids into each price entry.
            TransportRouteLeg leg1 = ObjectFactory.createNewInstance(TransportRouteLeg.class);
            leg1.distance = 40;
            leg1.distanceUnit = DistanceUnit.KILOMETERS;
            leg1.flexibleSchedule = false;
            leg1.from = station1;
            leg1.to = station2;

            route.legs.add(leg1);

            // The return leg swaps from and to and uses a flexible schedule, and it gets no
            // scheduled departures, unlike leg1.
            TransportRouteLeg leg2 = ObjectFactory.createNewInstance(TransportRouteLeg.class);
            leg2.distance = 40;
            leg2.distanceUnit = DistanceUnit.KILOMETERS;
            leg2.flexibleSchedule = true;
            leg2.to = station1;
            leg2.from = station2;

            route.legs.add(leg2);

            {
                // Both departures belong to leg1 only and each takes 45 minutes; departure2 leaves
                // while departure1 is still on the road.
                TransportRouteScheduledDeparture departure1 = ObjectFactory.createNewInstance(TransportRouteScheduledDeparture.class);
                leg1.scheduledDepartures.add(departure1);
                departure1.departureTime = LocalTime.of(10, 0);
                departure1.arrivalTime = LocalTime.of(10, 45);
                departure1.peak = false;

                TransportRouteScheduledDeparture departure2 = ObjectFactory.createNewInstance(TransportRouteScheduledDeparture.class);
                leg1.scheduledDepartures.add(departure2);
                departure2.departureTime = LocalTime.of(10, 30);
                departure2.arrivalTime = LocalTime.of(11, 15);
                departure2.peak = false;
            }
        }

        {
            // The route's single extra is per-unit and optional; createTransportRoutePriceItems
            // prices it at 5 EUR.
            Extra extra1 = ObjectFactory.createNewInstance(Extra.class);
            extra1.pricingType = ExtraPricingType.PER_UNIT;
            extra1.optional = true;

            route.extras.add(extra1);

            ExtraTextItem extra1EN = ObjectFactory.createNewInstance(ExtraTextItem.class);
            extra1EN.extraId = extra1.id;
            extra1EN.language = "EN";
            extra1EN.title = "Wifi";
            extra1EN.description = "Stay connected while you travel.";
            extra1EN.excerpt = "Would you like wifi?";

            extra1.textItems.add(extra1EN);
        }

        return route;
    }

    /**
     * Attaches media, custom fields, a cancellation policy and a two-level category tree to any
     * product, and must run before code that reads product.images, such as the agenda item in
     * createActivity.
     */
    private void addCommonProductStuff(Product product) {
        Image img1 = ObjectFactory.createNewInstance(Image.class);
        img1.url = "http://media.example/c6a2aaad-3b26-4a93-97af-a277c8cfadc0.jpg";
        product.images.add(img1);
        // The key image is the same object as the only element of images, so code that takes the
        // first image gets the key image.
        product.keyImage = img1;

        ImageTextItem img1EN = ObjectFactory.createNewInstance(ImageTextItem.class);
        // Links the text item by copying the image id as it stands right after the image is
        // created.
        img1EN.imageId = img1.id;
        img1EN.language = "EN";
        img1EN.title = "Horses";
        img1EN.description = "A picture of horses";

        img1.textItems.add(img1EN);

        // The two derived images differ only in type and in the size parameters of their URLs;
        // both hang off img1.
        DerivedImage img1Derived1 = ObjectFactory.createNewInstance(DerivedImage.class);
        img1Derived1.type = "thumbnail";
        img1Derived1.url = "http://imgcdn.example/c6a2aaad-3b26-4a93-97af-a277c8cfadc0.jpg?w=80&h=80&fit=crop";

        img1.derivedImages.add(img1Derived1);

        DerivedImage img1Derived2 = ObjectFactory.createNewInstance(DerivedImage.class);
        img1Derived2.type = "preview";
        img1Derived2.url = "http://imgcdn.example/c6a2aaad-3b26-4a93-97af-a277c8cfadc0.jpg?w=300&h=300";

        img1.derivedImages.add(img1Derived2);

        Video video1 = ObjectFactory.createNewInstance(Video.class);
        video1.sourceUrl = "http://vimeo.com/55259606";
        video1.previewUrl = "http://media.example/video29preview";
        video1.thumbnailUrl = "http://media.example/video29thumb";
        video1.provider = "Vimeo";
        // The embed markup is stored as a plain string with escaped quotes and is not parsed here.
        video1.html = "<iframe src=\"//player.vimeo.com/video/55259606?title=0&byline=0&portrait=0\" width=\"500\" height=\"281\" frameborder=\"0\" title=\"Iceland- glacier hiking and ice climbing\" webkitallowfullscreen mozallowfullscreen allowfullscreen></iframe>";

        product.videos.add(video1);
        // Each product gets its own fresh custom field group, separate from the supplier's group.
        product.customFieldGroupValues.add(createMockCustomFieldGroupValues());
        // Each product also gets its own policy object, since createCancellationPolicy builds a
        // new one per call.
        product.cancellationPolicy = createCancellationPolicy();

        //Category with children

        Category cat1 = ObjectFactory.createNewInstance(Category.class);
        // Only cat1 is added to product.categories; cat2 is reached only as its child, so code
        // that reads just the top-level list sees one category.
        cat1.allowsSelectingMultipleChildren = true;
        product.categories.add(cat1);

        CategoryTextItem cat1En = ObjectFactory.createNewInstance(CategoryTextItem.class);
        cat1En.categoryId = cat1.id;
        cat1En.language = "EN";
        cat1En.title = "Activity type";

        cat1.textItems.add(cat1En);

        Category cat2 = ObjectFactory.createNewInstance(Category.class);
        cat2.allowsSelectingMultipleChildren = true;
        // Nesting is done through the parent's children list; the child holds no link back to its
        // parent.
        cat1.children.add(cat2);

        CategoryTextItem cat2En = ObjectFactory.createNewInstance(CategoryTextItem.class);
        cat2En.categoryId = cat2.id;
        cat2En.language = "EN";
        cat2En.title = "Sightseeing";

        cat2.textItems.add(cat2En);
    }


    /**
     * Builds a sample activity whose start-time setup depends on flexible: true gives named
     * time-of-day options, false gives two fixed start times with pickup times.
     */
    public Activity createActivity(boolean flexible) {

        Activity activity = ObjectFactory.createNewInstance(Activity.class);

        activity.productCategory = ProductCategory.ACTIVITIES;
        activity.productCode = "RE04";
        activity.languages.add("EN");
        activity.location = ObjectFactory.createNewInstance(Address.class);
        activity.location.addressLine1 = "Klettagörðum 12";
        activity.location.postalCode = "104";
        activity.location.city = "Reykjavík";
        activity.location.state = "";
        activity.location.countryCode = "IS";

        activity.supplier = createVendor();

        // Must run before the agenda block, which takes activity.images.iterator().next() and
        // would throw NoSuchElementException if no image had been added yet.
        addCommonProductStuff(activity);

        // Only days is set on the booking cutoff (2), and only hours and minutes on the duration
        // (1 h 30 min); the other Duration fields keep their defaults.
        activity.bookingCutoff = new Duration();
        activity.bookingCutoff.days = 2;

        activity.duration = new Duration();
        activity.duration.hours = 1;
        activity.duration.minutes = 30;

        activity.minAge = 12;
        activity.physicalDifficultyLevel = DifficultyLevel.EASY;
        activity.ticketPerPerson = false;
        activity.startTimeBasedPricing = false;
        activity.startTimeBasedPickupDropoffPricing = false;

        ActivityTextItem activityEn = ObjectFactory.createNewInstance(ActivityTextItem.class);
        activityEn.productId = activity.id;
        activityEn.language = "EN";
        // The flexible variant gets a title suffix, so "The Golden Circle" becomes "The Golden
        // Circle - Flexible" and the two variants can be told apart in output.
        activityEn.title = "The Golden Circle" + (flexible ? " - Flexible" : "");
        activityEn.description = "The Golden Circle is a popular tourist route in South Iceland, covering about 300 kilometres looping from Reykjavík into central Iceland and back.";
        activityEn.keywords.addAll(Lists.newArrayList("Golden", "Circle", "Iceland", "Reykjavík"));
        activityEn.excerpt = "Nice tour.";
        activityEn.whatIsIncluded = "Admission to Thingvellir, lunch pack and guide.";
        activityEn.whatToBring = "Your swimming outfit.";
        activityEn.attention = "Dress according to weather";

        activity.textItems.add(activityEn);

        {
            LocationGroup pickupLocationGroup = ObjectFactory.createNewInstance(LocationGroup.class);

            pickupLocationGroup.title = "Hotels";

            Location hotel1 = ObjectFactory.createNewInstance(Location.class);
            hotel1.title = "Grand hotel";
            hotel1.address = ObjectFactory.createNewInstance(Address.class);
            hotel1.address.addressLine1 = "Sigtún 38";
            hotel1.address.postalCode = "105";
            hotel1.address.city = "Reykjavík";
            hotel1.address.state = "";
            hotel1.address.countryCode = "IS";

            pickupLocationGroup.locations.add(hotel1);

            // Pickup is offered and priced per person; createActivityPriceItems reads exactly
            // these two fields to decide whether to emit a pickup price for each category.
            activity.offersPickupService = true;
            activity.pickupPricingType = PickupPricingType.PER_PERSON;
            activity.customPickupAllowed = false;
            activity.pickupLocationGroups.add(pickupLocationGroup);

            activity.offersDropoffService = false;
            activity.customDropoffAllowed = false;
        }

        {
            PricingCategory adults = ObjectFactory.createNewInstance(PricingCategory.class);
            adults.ageQualified = true;
            adults.minAge = 16;

            PricingCategoryTextItem adultsEn = ObjectFactory.createNewInstance(PricingCategoryTextItem.class);
            adultsEn.pricingCategoryId = adults.id;
            adultsEn.language = "EN";
            adultsEn.title = "Adults";

            adults.textItems.add(adultsEn);

            PricingCategory teens = ObjectFactory.createNewInstance(PricingCategory.class);
            teens.ageQualified = true;
            // The teen range starts at 12, matching the activity's minimum age, and ends at 15,
            // just below the adults' minimum of 16.
            teens.minAge = 12;
            teens.maxAge = 15;
            teens.masterCategoryId = adults.id;
            teens.maxPerEachMaster = 4;

            PricingCategoryTextItem teensEn = ObjectFactory.createNewInstance(PricingCategoryTextItem.class);
            teensEn.pricingCategoryId = teens.id;
            teensEn.language = "EN";
            teensEn.title = "Teenagers";

            teens.textItems.add(teensEn);

            activity.pricingCategories.add(adults);
            activity.pricingCategories.add(teens);
        }

        // The flag and the branch below must agree: flexible activities get only option labels and
        // an empty startTimes list, fixed ones only startTimes.
        activity.flexibleStartTimes = flexible;

        if (flexible) {
            activity.flexibleStartTimeOptions.add("Morning");
            activity.flexibleStartTimeOptions.add("Afternoon");
        } else {
            ActivityStartTime startTime1 = ObjectFactory.createNewInstance(ActivityStartTime.class);
            startTime1.time = LocalTime.of(9, 0);
            startTime1.duration = new Duration();
            startTime1.duration.hours = 1;
            startTime1.duration.minutes = 30;
            // Each pickup is set 30 minutes before its start time: 8:30 for the 9:00 start and
            // 13:00 for the 13:30 start.
            startTime1.pickupTime = LocalTime.of(8, 30);
            activity.startTimes.add(startTime1);

            ActivityStartTime startTime2 = ObjectFactory.createNewInstance(ActivityStartTime.class);
            startTime2.time = LocalTime.of(13, 30);
            startTime2.duration = new Duration();
            startTime2.duration.hours = 1;
            startTime2.duration.minutes = 45;
            startTime2.pickupTime = LocalTime.of(13, 0);
            activity.startTimes.add(startTime2);
        }

        {
            AgendaItem agendaItem1 = ObjectFactory.createNewInstance(AgendaItem.class);
            agendaItem1.location = ObjectFactory.createNewInstance(Address.class);
            agendaItem1.location.addressLine1 = "Þingvöllum";
            agendaItem1.location.postalCode = "801";
            agendaItem1.location.city = "Selfoss";
            agendaItem1.location.countryCode = "IS";
            // The agenda item reuses the product's first image as its key image and as its only
            // image, sharing that object rather than making a new one.
            agendaItem1.keyImage = activity.images.iterator().next();
            agendaItem1.images.add(agendaItem1.keyImage);

            AgendaItemTextItem agendaItem1EN = ObjectFactory.createNewInstance(AgendaItemTextItem.class);
            agendaItem1EN.agendaItemId = agendaItem1.id;
            agendaItem1EN.language = "EN";
            agendaItem1EN.title = "Þingvellir National Park";
            agendaItem1EN.description = "Iceland's best-loved National Park known for its exceptional beauty and historical importance. The park is also a designated UNESCO World Heritage Site.";
            agendaItem1EN.excerpt = "Nice place";

            agendaItem1.textItems.add(agendaItem1EN);

            activity.agendaItems.add(agendaItem1);
        }

        // Origin and destination are plain GeoPoints with two waypoints added in order; the
        // waypoint list order is the only ordering kept here.
        activity.travelDirections = ObjectFactory.createNewInstance(TravelDirections.class);

        activity.travelDirections.origin = new GeoPoint();
        activity.travelDirections.origin.latitude = 64.1460575;
        activity.travelDirections.origin.longitude = -21.931321900000057;

        activity.travelDirections.destination = new GeoPoint();
        activity.travelDirections.destination.latitude = 64.3703775;
        activity.travelDirections.destination.longitude = -21.573715200000038;

        {
            GeoPoint waypoint1 = new GeoPoint();
            waypoint1.latitude = 64.1980848;
            waypoint1.longitude = -21.22333290000006;

            activity.travelDirections.waypoints.add(waypoint1);
        }

        {
            GeoPoint waypoint2 = new GeoPoint();
            waypoint2.latitude = 64.28468339999999;
            waypoint2.longitude = -21.819492500000024;

            activity.travelDirections.waypoints.add(waypoint2);
        }

        {
            // A single optional per-unit extra, priced at 22 EUR by createActivityPriceItems.
            Extra extra1 = ObjectFactory.createNewInstance(Extra.class);
            extra1.pricingType = ExtraPricingType.PER_UNIT;
            extra1.optional = true;

            activity.extras.add(extra1);

            ExtraTextItem extra1EN = ObjectFactory.createNewInstance(ExtraTextItem.class);
            extra1EN.extraId = extra1.id;
            extra1EN.language = "EN";
            extra1EN.title = "Hiking shoes";
            extra1EN.description = "It is necessary to have good shoes for walking around the area. You can rent hiking shoes from us.";
            extra1EN.excerpt = "Would you like hiking shoes?";

            extra1.textItems.add(extra1EN);
        }

        return activity;
    }

    /**
     * Emits one EUR price per leg and pricing category, split further by fare class when
     * fare-class pricing is on, plus a 5 EUR price for each extra; all prices carry zero tax.
     */
    public TransportRoutePriceItems createTransportRoutePriceItems(TransportRoute route) {
        TransportRoutePriceItems items = new TransportRoutePriceItems();

        // For the sample route this gives 2 legs times 2 categories times 2 fare classes, which is
        // 8 entries; with no legs or no categories, singlePricePerCategoryUnit stays empty.
        for (TransportRouteLeg leg : route.legs) {
            for (PricingCategory pcat : route.pricingCategories) {
                if (route.fareClassBasedPricing && !route.fareClasses.isEmpty()) {
                    // The counter restarts for every leg and category pair, so the first fare
                    // class in list order always costs 15 EUR and the second 30 EUR.
                    int counter = 1;
                    for (FareClass fareClass : route.fareClasses) {
                        TransportRoutePricesByCategory pricesByCategory = new TransportRoutePricesByCategory();
                        items.singlePricePerCategoryUnit.add(pricesByCategory);

                        pricesByCategory.fromStationId = leg.from.id;
                        pricesByCategory.toStationId = leg.to.id;
                        pricesByCategory.pricingCategoryId = pcat.id;
                        pricesByCategory.fareClassId = fareClass.id;
                        // Takes the first text item's title, so a category with no text items
                        // throws NoSuchElementException here.
                        pricesByCategory.title = pcat.textItems.iterator().next().title;

                        ItemPrice eurPrice = ObjectFactory.createNewInstance(ItemPrice.class);
                        eurPrice.currency = "EUR";
                        // counter times 15.0 is a whole number, so new BigDecimal(double) holds it
                        // exactly, for example 2 times 15.0 gives 30.
                        eurPrice.totalAmountIncludingTax = new BigDecimal(counter * 15.0d);
                        // Including and excluding amounts point at the same BigDecimal, which is
                        // consistent with the zero tax set next.
                        eurPrice.totalAmountExcludingTax = eurPrice.totalAmountIncludingTax;
                        eurPrice.taxAmount = BigDecimal.ZERO;
                        pricesByCategory.prices.add(eurPrice);

                        counter++;
                    }
                } else {
                    // Without fare-class pricing each leg and category pair gets one 25 EUR entry
                    // with no fareClassId set.
                    TransportRoutePricesByCategory pricesByCategory = new TransportRoutePricesByCategory();
                    items.singlePricePerCategoryUnit.add(pricesByCategory);

                    pricesByCategory.fromStationId = leg.from.id;
                    pricesByCategory.toStationId = leg.to.id;
                    pricesByCategory.pricingCategoryId = pcat.id;
                    pricesByCategory.title = pcat.textItems.iterator().next().title;

                    ItemPrice eurPrice = ObjectFactory.createNewInstance(ItemPrice.class);
                    eurPrice.currency = "EUR";
                    eurPrice.totalAmountIncludingTax = new BigDecimal(25.0d);
                    eurPrice.totalAmountExcludingTax = eurPrice.totalAmountIncludingTax;
                    eurPrice.taxAmount = BigDecimal.ZERO;
                    pricesByCategory.prices.add(eurPrice);
                }
            }
        }

        // Each extra gets its own ExtraPricing keyed by the extra's id, whatever its pricing type.
        for (Extra extra : route.extras) {
            ExtraPricing extraPricing = new ExtraPricing();
            extraPricing.extraId = extra.id;

            ItemPrice eurPrice = ObjectFactory.createNewInstance(ItemPrice.class);
            eurPrice.currency = "EUR";
            eurPrice.totalAmountIncludingTax = new BigDecimal(5.0d);
            eurPrice.totalAmountExcludingTax = eurPrice.totalAmountIncludingTax;
            eurPrice.taxAmount = BigDecimal.ZERO;
            extraPricing.prices.add(eurPrice);

            items.extraPrices.add(extraPricing);
        }

        return items;
    }

    /**
     * Emits a 123 EUR price for each pricing category, a 13 EUR per-person pickup price for each
     * category when pickup is offered per person, and a 22 EUR price for each extra.
     */
    public ActivityPriceItems createActivityPriceItems(Activity activity) {
        ActivityPriceItems items = new ActivityPriceItems();

        for (PricingCategory pcat : activity.pricingCategories) {
            ActivityPricesByCategory pcatPrices = ObjectFactory.createNewInstance(ActivityPricesByCategory.class);
            items.pricePerCategoryUnit.add(pcatPrices);

            pcatPrices.pricingCategoryId = pcat.id;
            pcatPrices.title = pcat.textItems.iterator().next().title;

            ItemPrice eurPrice = ObjectFactory.createNewInstance(ItemPrice.class);
            eurPrice.currency = "EUR";
            eurPrice.totalAmountIncludingTax = new BigDecimal(123.0d);
            eurPrice.totalAmountExcludingTax = eurPrice.totalAmountIncludingTax;
            eurPrice.taxAmount = BigDecimal.ZERO;
            pcatPrices.prices.add(eurPrice);

            // Both conditions must hold; an activity with pickup priced any other way, or no
            // pickup at all, gets an empty pickupPricePerCategoryUnit list.
            if (activity.offersPickupService && activity.pickupPricingType == PickupPricingType.PER_PERSON) {
                ActivityPricesByCategory pcatPickupPrices = ObjectFactory.createNewInstance(ActivityPricesByCategory.class);
                items.pickupPricePerCategoryUnit.add(pcatPickupPrices);
                pcatPickupPrices.pricingCategoryId = pcat.id;
                // Builds the pickup title from the category title, for example "Adults - Pickup"
                // and "Teenagers - Pickup" for the sample activity.
                pcatPickupPrices.title = pcatPrices.title + " - Pickup";

                ItemPrice eurPricePickup = ObjectFactory.createNewInstance(ItemPrice.class);
                eurPricePickup.currency = "EUR";
                eurPricePickup.totalAmountIncludingTax = new BigDecimal(13.0d);
                eurPricePickup.totalAmountExcludingTax = eurPricePickup.totalAmountIncludingTax;
                eurPricePickup.taxAmount = BigDecimal.ZERO;
                pcatPickupPrices.prices.add(eurPricePickup);
            }
        }

        for (Extra extra : activity.extras) {
            ExtraPricing extraPricing = new ExtraPricing();
            extraPricing.extraId = extra.id;

            ItemPrice eurPrice = ObjectFactory.createNewInstance(ItemPrice.class);
            eurPrice.currency = "EUR";
            eurPrice.totalAmountIncludingTax = new BigDecimal(22.0d);
            eurPrice.totalAmountExcludingTax = eurPrice.totalAmountIncludingTax;
            eurPrice.taxAmount = BigDecimal.ZERO;
            extraPricing.prices.add(eurPrice);

            items.extraPrices.add(extraPricing);
        }

        return items;
    }

    /**
     * Builds a policy with one included tax made of a single 11% non-compounding rate and one
     * penalty rule.
     */
    private CancellationPolicy createCancellationPolicy() {
        CancellationPolicy policy = ObjectFactory.createNewInstance(CancellationPolicy.class);

        policy.title = "Cancellation policy";
        policy.tax = ObjectFactory.createNewInstance(Tax.class);

        policy.tax.included = true;
        // Uses the standard java.math half-up rounding mode.
        policy.tax.roundingMode = RoundingMode.HALF_UP;
        policy.tax.title = "VAT";

        TaxPercentage taxPercentage = ObjectFactory.createNewInstance(TaxPercentage.class);

        taxPercentage.compounding = false;
        taxPercentage.title = "VAT 11%";
        // The rate is a plain percentage, 11.0 rather than 0.11; the penalty percentage below
        // follows the same form with 50.0.
        taxPercentage.percentage = 11.0;

        policy.tax.percentages.add(taxPercentage);

        CancellationPenaltyRule rule = ObjectFactory.createNewInstance(CancellationPenaltyRule.class);

        // One rule pairs a 48-hour cutoff with a 50% penalty; the policy has no other rules.
        rule.cutoffHours = 48;
        rule.percentage = 50.0;
        policy.penaltyRules.add(rule);

        return policy;
    }

    /**
     * Builds an EUR contract catalog with one ProductPrices entry per product, each holding one
     * date range whose price items come from the product itself; an empty list gives an empty
     * catalog.
     */
    public ContractPriceCatalog createContractPriceCatalog(List<Product> products) {
        ContractPriceCatalog catalog = ObjectFactory.createNewInstance(ContractPriceCatalog.class);

        catalog.title = "Partner prices";
        catalog.currency = "EUR";

        for (Product product : products) {
            ProductPrices productPrices = new ProductPrices();

            productPrices.productId = product.id;
            productPrices.productCategory = product.productCategory;
            // The title contains the product id, for example "Price for product 42" for a product
            // whose id is 42.
            productPrices.title = "Price for product " + product.id;

            catalog.productPrices.add(productPrices);

            PricesByDateRange dateRange1 = new PricesByDateRange();
            dateRange1.from = LocalDate.parse("2016-01-01");
            dateRange1.to = LocalDate.parse("2017-01-01");
            // Stores the object returned by getProductPriceItems by reference, so every date range
            // built for the same product points at whatever that call returns.
            dateRange1.productPriceItems = product.getProductPriceItems();

            productPrices.pricesByDateRange.add(dateRange1);
        }

        return catalog;
    }

    /**
     * Builds a retail catalog with one EUR-to-USD conversion rule and price entries for only the
     * first product in the list, grouped under that product's supplier.
     */
    public RetailPriceCatalog createRetailPriceCatalog(List<Product> products) {
        RetailPriceCatalog catalog = ObjectFactory.createNewInstance(RetailPriceCatalog.class);

        catalog.title = "Seller retail prices";

        {
            // The rule sets a start date but no end, and pairs a fixed rate with rounding up to
            // whole numbers; at rate 1.11 a 123 EUR price comes to 136.53 USD before rounding.
            CurrencyConversionByDateRange currencyConversionByDateRange = new CurrencyConversionByDateRange();
            currencyConversionByDateRange.from = LocalDate.parse("2016-01-01");
            currencyConversionByDateRange.conversionType = CurrencyConversionType.FIXED_CONVERSION_RATE;
            currencyConversionByDateRange.roundingSettings = RoundingType.UP_TO_NEAREST_WHOLE_NUMBER;
            currencyConversionByDateRange.sourceCurrency = "EUR";
            currencyConversionByDateRange.destinationCurrency = "USD";
            currencyConversionByDateRange.conversionRate = new BigDecimal("1.11");

            catalog.currencyConversionsByDateRange.add(currencyConversionByDateRange);
        }

        // Only the first product is used; the rest of the list is ignored, and an empty list
        // throws NoSuchElementException.
        Product product = products.iterator().next();

        PricesBySupplier bySupplier = new PricesBySupplier();

        // The supplier is the product's own vendor object, shared rather than copied.
        bySupplier.supplier = product.supplier;

        catalog.pricesBySupplier.add(bySupplier);

        {
            // EUR prices are entered directly, while USD prices are marked as converted from EUR,
            // matching the single conversion rule above.
            PriceInputMethodByCurrency inputEur = new PriceInputMethodByCurrency();
            inputEur.currency = "EUR";
            inputEur.inputMethod = PriceInputMethod.ENTERED;

            bySupplier.inputMethodsByCurrency.add(inputEur);
        }

        {
            PriceInputMethodByCurrency convertUsd = new PriceInputMethodByCurrency();
            convertUsd.currency = "USD";
            convertUsd.sourceCurrency = "EUR";
            convertUsd.inputMethod = PriceInputMethod.CONVERTED;

            bySupplier.inputMethodsByCurrency.add(convertUsd);
        }

        {
            // Same shape as one entry in createContractPriceCatalog, but placed under the supplier
            // rather than directly on the catalog.
            ProductPrices productPrices = new ProductPrices();

            productPrices.productId = product.id;
            productPrices.productCategory = product.productCategory;
            productPrices.title = "Price for product " + product.id;

            bySupplier.productPrices.add(productPrices);

            PricesByDateRange dateRange1 = new PricesByDateRange();
            dateRange1.from = LocalDate.parse("2016-01-01");
            dateRange1.to = LocalDate.parse("2017-01-01");
            dateRange1.productPriceItems = product.getProductPriceItems();

            productPrices.pricesByDateRange.add(dateRange1);
        }

        return catalog;
    }

    /**
     * Fills a contract between the given supplier and a newly built seller, attaches a contract
     * price catalog and default and seasonal commission terms for the given products, and lists
     * the products as both selected and guaranteed.
     */
    public Contract createContract(Vendor supplier, List<Product> products) {
        Contract contract = ObjectFactory.createNewInstance(Contract.class);

        contract.preamble = "This is the contract preamble";
        contract.timeZone = "UTC";
        contract.validFrom = LocalDate.parse("2017-01-01");
        contract.validTo = LocalDate.parse("2017-09-15");
        contract.supplier = supplier;
        // Overwrites the title of the caller's vendor object, so any product that shares this
        // supplier also shows "My supplier" afterwards.
        contract.supplier.title = "My supplier";
        contract.supplierSignature = ObjectFactory.createNewInstance(Contact.class);

        contract.supplierSignature.name = "John Doe";
        contract.supplierSignature.title = "CEO";
        contract.supplierSignature.emailAddress = "john.doe@example.com";
        contract.supplierSignature.phoneNumber = "+1 555 55555";
        contract.supplierTerminationNoticePeriod = 60;
        contract.supplierTerms = "These are the supplier's terms.";
        contract.supplierAllowedToCancelBookings = false;
        // The seller is a fresh vendor, separate from the supplier, and gets its own title.
        contract.seller = createVendor();
        contract.seller.title = "My seller";
        contract.sellerSignature = ObjectFactory.createNewInstance(Contact.class);

        contract.sellerSignature.name = "Serena Williams";
        contract.sellerSignature.title = "Head of Destination Services";
        contract.sellerSignature.emailAddress = "serena.williams@example.com";
        contract.sellerSignature.phoneNumber = "+1 123 55555";
        contract.sellerTerminationNoticePeriod = 30;
        contract.sellerTerms = "These are the seller's terms.";
        contract.customerContactExposure = CustomerContactExposure.DAYS_BEFORE;
        contract.customerContactExposureBefore = 7;
        contract.invoiceCurrency = "EUR";
        // Builds the catalog from the same product list, so each product gets one price entry in
        // the contract.
        contract.priceCatalog = this.createContractPriceCatalog(products);

        contract.defaultCommissionTerms = ObjectFactory.createNewInstance(CommissionTerms.class);

        // Default and seasonal terms are filled by separate calls, so each set gets its own
        // independently drawn random percentages.
        applyCommissionTerms(contract.defaultCommissionTerms, products);

        SeasonalCommissionTerms seasonalCommissionTerms = ObjectFactory.createNewInstance(SeasonalCommissionTerms.class);
        contract.seasonalCommissionTerms.add(seasonalCommissionTerms);
        // The season runs from day 1 of month 5 to day 1 of month 9, stored as separate day and
        // month numbers with no year.
        seasonalCommissionTerms.startDay = 1;
        seasonalCommissionTerms.startMonth = 5;
        seasonalCommissionTerms.endDay = 1;
        seasonalCommissionTerms.endMonth = 9;

        applyCommissionTerms(seasonalCommissionTerms, products);

        contract.productListing = ObjectFactory.createNewInstance(ProductListing.class);
        contract.productListing.sellAllProducts = false;
        // Both listings hold the same list reference the caller passed in, so changing that list
        // later changes both.
        contract.productListing.selectedProducts = products;
        contract.productListing.guaranteedProducts = products;

        // Made with new rather than through the factory.
        Attachment attachment = new Attachment();
        attachment.url = "http://bbc.com";
        contract.attachments.add(attachment);

        return contract;
    }

    /**
     * Adds one category commission to the terms for every ProductCategory constant, each with a
     * random product percentage, one group-specific rate and, when a product of that category is
     * in the list, one product-specific rate.
     */
    private void applyCommissionTerms(CommissionTerms commissionTerms, List<Product> products) {
        for (ProductCategory pcat : ProductCategory.values()) {
            ProductCategoryCommission pcatComm = ObjectFactory.createNewInstance(ProductCategoryCommission.class);
            commissionTerms.commissionByProductCategory.add(pcatComm);
            pcatComm.productCategory = pcat;
            // Extras and pickup/dropoff commissions follow the product commission instead of
            // carrying their own rates.
            pcatComm.extrasCommissionType = CommissionType.SAME_AS_PRODUCT;
            pcatComm.pickupDropoffCommissionType = CommissionType.SAME_AS_PRODUCT;

            pcatComm.productCommission = ObjectFactory.createNewInstance(Commission.class);
            // nextDouble(15, 30) returns a value from 15 inclusive up to but not including 30, and
            // it differs on every call, so tests cannot assert exact percentages.
            pcatComm.productCommission.percentage = ThreadLocalRandom.current().nextDouble(15, 30);

            {
                GroupSpecificCommission groupSpecificCommission = ObjectFactory.createNewInstance(GroupSpecificCommission.class);
                // The commission group is a new, otherwise empty object made for each category.
                groupSpecificCommission.commissionGroup = ObjectFactory.createNewInstance(CommissionGroup.class);
                groupSpecificCommission.percentage = ThreadLocalRandom.current().nextDouble(15, 30);
                pcatComm.productCommission.commissionByGroup.add(groupSpecificCommission);
            }

            {
                // Picks the first product with this category in list order; categories with no
                // matching product get no product-specific commission.
                Product matchingProduct = products.stream()
                        .filter(p -> p.productCategory == pcat)
                        .findFirst().orElse(null);

                if (matchingProduct != null) {
                    ProductSpecificCommission productSpecificCommission = ObjectFactory.createNewInstance(ProductSpecificCommission.class);
                    productSpecificCommission.product = matchingProduct;
                    productSpecificCommission.percentage = ThreadLocalRandom.current().nextDouble(15, 30);
                    pcatComm.productCommission.commissionByProduct.add(productSpecificCommission);
                }
            }
        }
    }

    /**
     * Returns exactly what ObjectFactory.getAllInstances returns, with no filtering.
     */
    public Collection<? extends AbstractBom> getAllInstances() {
        return ObjectFactory.getAllInstances();
    }
}
