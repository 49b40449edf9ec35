package de.zalvania.xtreme.android.ui.util;

public class BuildProperties {
	
	public enum  BULD4MARKET{GOOGLEMARKET,AMAZONMARKET,SAMSUNGMARKET};
	public enum  PRODUCTVERSION{FREE,PAYED,UNDERGROUND};
	
	/**
	 * Festlegen für welchen Market es compiliert wird
	 * @return
	 */
	public static BULD4MARKET getBuildMarket() {
		// The target market is fixed here; a build for another market requires changing this
		// return.
		return BULD4MARKET.GOOGLEMARKET;
	}
	
	/**
	 * Festlegung welche Produkt Version es beabsichtigt ist
	 * @return
	 */
	public static PRODUCTVERSION getProductVersion(){
		return PRODUCTVERSION.FREE;
	};
	
	/**
	 * Versionsnumer des Produktes 
	 * @return
	 */
	public static String getBuildVersion(){
		return "1.9.97";
	}
	
	/**
	 * Versionscode
	 * @return
	 */
	public static int getBuildVersionCode(){
		return 99;
	}
	
	/**
	 * Builds the package name from the base plus a suffix for the product version; with FREE it
	 * yields "de.zalvania.xtreme.android.ui.free".
	 */
	public static String getProductPackage(){
		String blocal = "de.zalvania.xtreme.android.ui";
		
		if (getProductVersion()==PRODUCTVERSION.FREE){
			blocal = blocal  + ".free";
		}
		if (getProductVersion()==PRODUCTVERSION.PAYED){
			blocal = blocal + ".payed";
		}
		if (getProductVersion()==PRODUCTVERSION.UNDERGROUND){
			blocal = blocal + ".underground";
		}
		return blocal;
	}
}
