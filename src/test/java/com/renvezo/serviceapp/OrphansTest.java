package com.renvezo.serviceapp;

// orphan adapters and models: grouped test (helper orphans)
public class OrphansTest {
}
