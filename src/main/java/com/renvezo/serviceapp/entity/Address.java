/*
 * Holds address data as a map from string keys to lists of maps whose values are string lists.
 */
package com.renvezo.serviceapp.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 城市地址实体
 */
public class Address {
    public Map<String, ArrayList<HashMap<String, ArrayList<String>>>> data;
}
