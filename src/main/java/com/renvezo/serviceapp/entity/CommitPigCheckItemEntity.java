package com.renvezo.serviceapp.entity;

/**
 * Part of CommitPigCheckBody; the app reads none of its fields.
 */
public class CommitPigCheckItemEntity {
}
