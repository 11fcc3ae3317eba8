/*
 * Declares no members of its own and only extends CommonContract.
 */
package app.contract;

import app.common.CommonContract;

public interface SharedContract extends CommonContract {
}
