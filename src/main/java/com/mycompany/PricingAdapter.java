package com.mycompany;

import com.caplin.datasource.DataSource;

public class PricingAdapter {

    // Method    : Start the pricing provider on a DataSource
    // Parameters: String[]
    // Returns   : N/A
    public static void main(String[] args) {
        DataSource dataSource = new DataSource();
        new PricingAdapterPricingProvider(dataSource);
        dataSource.start();
    }
}
