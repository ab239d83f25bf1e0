/*
 * Serializable pair of supplier and piglet-supplier ids with their names, so instances can be
 * placed in a Bundle or Intent extra.
 */
package com.renvezo.serviceapp.entity;

import java.io.Serializable;

public class Supplier implements Serializable {
    public int    pigSupplierId;
    public int    pigSupplierPigletId;
    public String pigSupplierName;
    public String pigSupplierPigletName;

    @Override
    public String toString() {
        // Prints all four fields and quotes the two names.
        return "Supplier{" +
                "pigSupplierId=" + pigSupplierId +
                ", pigSupplierPigletId=" + pigSupplierPigletId +
                ", pigSupplierName='" + pigSupplierName + '\'' +
                ", pigSupplierPigletName='" + pigSupplierPigletName + '\'' +
                '}';
    }
}
