/*
 * Empty class that declares no fields or methods.
 */
package com.elvilin.logic.independence.profile.maker;

class PlaceholderHolder {
}
