/*
 * Empty class with no fields or methods.
 */
package com.zaldelix.camera.model;

public class DealImageModel {
}
