/*
 * Wraps a root list of SwineryEntity rows from a swinery lookup reply.
 */
package com.renvezo.serviceapp.entity;

import java.util.List;

public class SearchLineHouseSwinery {


    public List<SwineryEntity> root;
}
