/*
 * Adds nothing to BaseResultBean, so only its status fields are read.
 */
package com.example.kirin.bean;

public class AddCartSkuResultBean extends BaseResultBean {

}
