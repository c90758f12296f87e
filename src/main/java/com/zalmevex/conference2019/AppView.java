package com.zalmevex.conference2019;

/**
 * The event picker under the name that Info's Switch App button opens.
 */
public class AppView extends EventSelection {
}
