/*
 * Declares a subclass of BaseResultBean that adds no members of its own.
 */
package com.example.kirin.bean;

public class PromotionsGoodsInfoResultBean extends BaseResultBean {
}
