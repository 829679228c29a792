/*
 * Declares a type with no members of its own.
 */
package com.elmedor.logistics.bean;

public class AddOrderBean {
}
