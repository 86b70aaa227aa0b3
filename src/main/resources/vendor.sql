-- The legacy vendor table, with the columns that the vendor row mappers read.
CREATE TABLE vendor (
    id BIGINT PRIMARY KEY,
    active BOOLEAN NOT NULL,
    name VARCHAR(255) NOT NULL,
    code VARCHAR(5),
    vendor_type CHAR(1),
    parent_vendor_id BIGINT REFERENCES vendor (id),
    voucher_website VARCHAR(255),
    base_language VARCHAR(10),
    currency_code CHAR(3),
    time_zone VARCHAR(100)
);
