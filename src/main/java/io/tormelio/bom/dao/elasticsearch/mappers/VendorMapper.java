/*
 * Maps Vendor by hand. The base class handles id and created, and each Vendor property is then
 * read or written under a fixed name. The referenced logo and parent entities are written only as
 * their ids.
 */
package io.tormelio.bom.dao.elasticsearch.mappers;

import com.google.gson.JsonObject;

import io.tormelio.bom.Vendor;
import io.tormelio.bom.VendorType;

import javax.annotation.Nonnull;

public class VendorMapper extends AbstractBomMapper<Vendor> {

    @Override
    public void jsonToObject(@Nonnull JsonObject jsonObject, @Nonnull Vendor vendor) {
        // Called first so that id and created are set before the Vendor properties.
        super.jsonToObject(jsonObject, vendor);
        vendor.active = getBoolean(jsonObject, "active");
        vendor.title = getString(jsonObject, "title");
        // Each assignment overwrites its field, so a property missing from the JSON sets a string
        // field such as title to null.
        vendor.description = getString(jsonObject, "description");
        vendor.bookingPrefix = getString(jsonObject, "bookingPrefix");
        // An unknown vendorType name makes Enum.valueOf throw IllegalArgumentException.
        vendor.vendorType = getEnum(jsonObject, "vendorType", VendorType.class);
        vendor.websiteUrl = getString(jsonObject, "websiteUrl");
    }

    @Override
    public void objectToJson(@Nonnull Vendor vendor, @Nonnull JsonObject jsonObject) {
        super.objectToJson(vendor, jsonObject);
        jsonObject.addProperty("active", vendor.active);
        jsonObject.addProperty("title", vendor.title);
        jsonObject.addProperty("description", vendor.description);
        jsonObject.addProperty("logoId", vendor.logo != null ? vendor.logo.id : null);
        jsonObject.addProperty("bookingPrefix", vendor.bookingPrefix);
        jsonObject.addProperty("vendorType", vendor.vendorType != null ? vendor.vendorType.name() : null);
        jsonObject.addProperty("parentId", vendor.parent != null ? vendor.parent.id : null);
        jsonObject.addProperty("websiteUrl", vendor.websiteUrl);
    }
}
