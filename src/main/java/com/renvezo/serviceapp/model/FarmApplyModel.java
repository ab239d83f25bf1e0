/*
 * Declares a public model class with no fields, methods or constructors of its own.
 */
package com.renvezo.serviceapp.model;

public class FarmApplyModel {
}
