/*
 * Holds string keys built by appending suffixes to one shared prefix, plus two integer result
 * codes.
 */
package com.dorveren.maps.streetview;

final public class Constants {

    public static final String PACKAGE_NAME = "com.dorveren.maps.street.panorama";


    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";

    public static final String RESULT_DATA_KEY = PACKAGE_NAME +
            ".RESULT_DATA_KEY";


    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME +
            ".LOCATION_DATA_EXTRA";

    /**
     * Failure is 1 and success is 0, so callers must compare against these constants.
     */
    public static final int FAILURE_RESULT = 1;


    public static final int SUCCESS_RESULT = 0;

}
