/*
 * Declares a class with no fields or methods.
 */
package net.zalrimex.customblocks.item;

public class CustomBlockItem {
}
