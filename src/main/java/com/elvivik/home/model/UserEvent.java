/*
 * Empty event type with no fields or behaviour.
 */
package com.elvivik.home.model;

public class UserEvent {

}
