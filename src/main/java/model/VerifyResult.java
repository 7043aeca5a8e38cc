package model;

/**
 * The data of a verified account change (new mobile bound, account deleted). The screens only
 * look at the answer's code.
 */
public final class VerifyResult {
}
