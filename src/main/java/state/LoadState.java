/*
 * Four loading states: HIDE, LOADING, ERROR and NO_DATA.
 */
package state;

public enum LoadState {

    HIDE,
    LOADING,
    ERROR,
    NO_DATA;
}
