/*
 * Carries no fields, so an instance conveys meaning only through its type.
 */
package com.ralrarel.tt2013.models;

public class EventClickRiderPhoto {
}
