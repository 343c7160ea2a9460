/*
 * Describes the user attached to a message, exposing only its name as a string.
 */
package com.elvivik.home.commons.models;

public interface IUser {

    String getName();
}
