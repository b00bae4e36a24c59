/*
 * Turns weapon, item, pickup, game-type, team, death and package-entry names into fixed integer
 * indexes. Parallel string arrays hold one name per index per language, with an empty string where
 * a language has none. buildIndexes folds every non-empty name into one Hashtable per category,
 * keyed by the name and mapping to its shared index. The lookup methods read those tables, so
 * buildIndexes must run before any of them, or they throw NullPointerException on the still-null
 * fields. Death words and multi-kill names are matched instead by a linear scan through indexOf,
 * and deathIndex and weaponIndexFromDeath choose an index from a death word plus a weapon name.
 */
package draririx.stats;

import java.util.Hashtable;

import draririx.debug.Debug;

public class UnrealSpecs {
	/**
	 * English weapon names; the index is the weapon id shared by the Es, Fr and It arrays, so all
	 * four must keep the same length and order. Slot 0 is empty, which lets weaponIndex return 0
	 * as its "unknown" result without clashing with a real weapon.
	 */
	public static String [] weaponNamesEn = {
		"",
		"Double Enforcer",
		"Enforcer",
		"Flak Cannon",
		"GES Bio Rifle",
		"Impact Hammer",
		"Minigun",
		"Pulse Gun",
		"Redeemer",
		"Ripper",
		"Rocket Launcher",
		"Shock Rifle",
		"Sniper Rifle",
		"Telefragged",
		"Chainsaw",
		"Stomped",
		"None",
		"Translocator",
		"Enhanced Shock Rifle"
	};

	/**
	 * Spanish weapon names at the same indexes as weaponNamesEn; empty entries are skipped by
	 * buildIndexes, so those weapons resolve only by another language's name.
	 */
	public static String [] weaponNamesEs = {
		"",
		"Reforzador doble",
		"Reforzador",
		"Cañón antiaéreo",
		"Biorifle GES",
		"Martillo de impacto",
		"Minipistola",
		"Arma de impulsos",
		"Redentor",
		"Destripador",
		"Lanzacohetes",
		"Rifle de choque",
		"Rifle de precisión",
		"",
		"Motosierra",
		"",
		"",
		"Translocalizador",
		"Rifle de choque mejorado"
	};

	public static String [] weaponNamesFr = {
		"",
		"Double Nettoyeur",
		"Nettoyeur",
		"Canon DCA",
		"FusilBio",
		"Marteau",
		"",
		"Pistolet à impulsion",
		"Rédempteur",
		"Eventreur",
		"Lance-roquettes",
		"Fusil de choc",
		"Fusil de précision",
		"",
		"Tronçonneuse",
		"",
		"",
		"Téléporteur",
		"Fusil de choc amélioré"
	};

	public static String [] weaponNamesIt = {
		"",
		"Enforcer Doppio",
		"",
		"Cannone contraereo",
		"Biofucile GES",
		"Maglio a impatto",
		"Minicannone",
		"Cannone a impulsi",
		"Redentore",
		"Squartatore",
		"Lanciamissili",
		"Fucile shock",
		"Fucile di precisione",
		"",
		"Motosega",
		"",
		"",
		"Traslocatore",
		"Fucile shock potenziato"
	};

	/**
	 * Searched with indexOf rather than a table, so matching is exact and case-sensitive; slot 0
	 * is empty and doubles as deathIndex's "no match" result.
	 */
	public static String [] deathTypeNames = {
		"",
		"Burned",
		"Corroded",
		"Drowned",
		"Fell",
		"Electrocuted",
		"Special",
		"exploded",
		"Suicided",
		"Mortared",
		"Crushed",
		"AutoCannon"
	};

	/**
	 * English item names, 34 entries. Every other item array, itemClassNames included, is read at
	 * the same index, so inserting or reordering here shifts the meaning of all of them.
	 */
	public static String [] itemNamesEn = {
		"",
		"AntiGrav Boots",
		"Biosludge Ammo",
		"Blade Hopper",
		"Body Armor",
		"Box of Rifle Rounds",
		"Damage Amplifier",
		"Double Enforcer",
		"Enforcer",
		"Flak Cannon",
		"Flak Shells",
		"GES Bio Rifle",
		"Health Vial",
		"Invisibility",
		"Large Bullets",
		"MedBox",
		"Minigun",
		"Pulse Cell",
		"Pulse Gun",
		"Redeemer",
		"Ripper",
		"Rocket Launcher",
		"RocketPack",
		"Shock Core",
		"Shock Rifle",
		"Sniper Rifle",
		"Big Keg O' Health",
		"Thigh Pads",
		"SCUBAGear",
		"Shells",
		"ShieldBelt",
		"Enhanced Shock Rifle",
		"Enhanced Shock Core",
		"Rifle Round"
	};

	// Alternative item names, indexed like itemNamesEn
	public static String [] itemClassNames = {
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"Botpack.enforcer",
		"Botpack.UT_FlakCannon",
		"",
		"",
		"",
		"",
		"",
		"",
		"Botpack.minigun2",
		"",
		"Botpack.PulseGun",
		"",
		"",
		"Botpack.UT_Eightball",
		"",
		"",
		"Botpack.ShockRifle",
		"",
		"Super Health Pack",
		"",
		"",
		"",
		"",
		"",
		"",
		""

	};

	/**
	 * Spanish item names aligned with itemNamesEn; empty strings mean no Spanish key is added for
	 * that item.
	 */
	public static String [] itemNamesEs = {
		"",
		"Botas antigravedad",
		"Munición de biolodo",
		"Disparador de cuchillas",
		"Blindaje de cuerpo entero",
		"Caja de cartuchos para rifle",
		"Amplificador de daños",
		"Reforzador doble",
		"Reforzador",
		"Cañón antiaéreo",
		"Proyectiles antiaéreos",
		"Biorifle GES",
		"Frasquito de vidas",
		"Invisibilidad",
		"Balas grandes",
		"",
		"Minipistola",
		"Célula de impulsos",
		"Arma de impulsos",
		"Redentor",
		"Destripador",
		"Lanzacohetes",
		"",
		"Núcleo de choque",
		"Rifle de choque",
		"Rifle de precisión",
		"Super paquete de vidas",
		"Musleras",
		"",
		"",
		"Cinturón protector",
		"Rifle de choque mejorado",
		"Núcleo de choque mejorado",
		"Cartucho para rifle"
	};

	public static String [] itemNamesFr = {
		"",
		"Bottes antigravité",
		"Munitions Biosludge",
		"Pack de lames",
		"Armure",
		"Boîte de cartouches de fusil",
		"Amplificateur de dommages",
		"Double Nettoyeur",
		"Nettoyeur",
		"Canon DCA",
		"Cartouches DCA",
		"FusilBio",
		"Ampoule de santé",
		"Invisibilité",
		"Balles de grande taille",
		"",
		"",
		"Cellule à impulsion",
		"Pistolet à impulsion",
		"Rédempteur",
		"Eventreur",
		"Lance-roquettes",
		"",
		"Noyau de choc",
		"Fusil de choc",
		"Fusil de précision",
		"Super kit médical",
		"Cuissardes",
		"",
		"",
		"Ceinture protectrice",
		"Fusil de choc amélioré",
		"Noyau de choc amélioré",
		"Cartouche de fusil"
	};

	public static String [] itemNamesIt = {
		"",
		"Stivali antigravità",
		"Scorie biologiche",
		"Lame a disco",
		"Corazza",
		"Scatola di caricatori per fucile",
		"amplificatore di danni",
		"Enforcer Doppio",
		"",
		"Cannone contraereo",
		"Pallottole contraeree",
		"Biofucile GES",
		"Fiala guaritrice",
		"Invisibilità",
		"Proiettili grossi",
		"",
		"Minicannone",
		"Cella al plasma",
		"Cannone a impulsi",
		"Redentore",
		"Squartatore",
		"Lanciamissili",
		"",
		"Nucleo shock",
		"Fucile shock",
		"Fucile di precisione",
		"Super medikit",
		"Paracosce",
		"",
		"",
		"Elettrocintura",
		"Fucile shock potenziato",
		"Nucleo shock potenziato",
		"Caricatore per fucile"
	};

	/**
	 * Pickup names start at index 0 with a real entry, unlike weapons and items, so pickupIndex
	 * returning 0 can mean either the first pickup or an unknown name.
	 */
	public static String [] pickupNamesEn = {
		"AntiGrav Boots",
		"Damage Amplifier",
		"Invisibility",
		"SCUBAGear"
	};

	public static String [] pickupNamesEs = {
		"Botas antigravedad",
		"Amplificador de daños",
		"Invisibilidad",
		""
	};

	public static String [] pickupNamesFr = {
		"Bottes antigravité",
		"Amplificateur de dommages",
		"Invisibilité",
		""
	};

	public static String [] pickupNamesIt = {
		"Stivali antigravità",
		"amplificatore di danni",
		"Invisibilità",
		""
	};

	/**
	 * Only English exists here, and it is read by indexOf, so an unlisted name gives -1.
	 */
	public static String [] multiKillNamesEn = {
		"Killing Spree",
		"Rampage",
		"Dominating",
		"Unstoppable",
		"Godlike"
	};

	/**
	 * Index 0 is a real game type, so gameTypeIndex's fallback of 0 on an unknown name reads as
	 * the first type; gameTypeLookup returns -1 instead when a caller must tell the two apart.
	 */
	public static String [] gameTypeNamesEn = {
		"Tournament DeathMatch",
		"Capture the Flag",
		"Domination",
		"Assault",
		"Tournament Team Game",
		"Last Man Standing",
		"SinglePlayer"
	};

	public static String [] gameTypeNamesEs = {
		"Combate mortal del Torneo",
		"Capturar la bandera",
		"Dominación",
		"Asalto",
		"Partida por equipos del Torneo",
		"Último hombre en pie",
		""
	};

	public static String [] gameTypeNamesFr = {
		"Tournoi Match à Mort",
		"Capturer le drapeau",
		"",
		"Assaut",
		"Tournoi Partie en équipe",
		"Dernier homme en vie",
		""
	};

	public static String [] gameTypeNamesIt = {
		"Torneo di DeathMatch",
		"Cattura la bandiera",
		"Dominio",
		"Assalto",
		"Partita torneo a squadre",
		"Ultimo uomo rimasto",
		""
	};

	/**
	 * Team index 0 to 3 is shared across the four team arrays; some translations are identical,
	 * such as Verde in Spanish and Italian, and both map to index 2.
	 */
	public static String [] teamNamesEn = {
		"Blue",
		"Red",
		"Green",
		"Gold"
	};

	public static String [] teamNamesEs = {
		"Azul",
		"Rojo",
		"Verde",
		"Dorado"
	};

	public static String [] teamNamesFr = {
		"Bleu",
		"Rouge", 
		"Vert", 
		"Jaune"
	};

	public static String [] teamNamesIt = {
		"Blu",
		"Rosso",
		"Verde",
		"Oro"
	};

	/**
	 * Each whole entry, name and token with one space between, is the key in packageHashTable, so
	 * a lookup must pass the string exactly as written to get its position 0 to 24.
	 */
	public static String [] packageHashes = {
		"Botpack.u 1844ebd0827182ae61e63eb98a774f8e",
		"Core.dll 43a6ee9d5e371d177365b087901ea326",
		"Core.u 20321fa961309521aa1f64aa77ce2b12",
		"Engine.dll 748bfe7f9b136924bd74f1010594f608",
		"Engine.u b0b46e9b5f41b6e8b3a77c52c42eefe6",
		"Fire.dll dc20c0791f9dd773b2135203577d7f62",
		"Fire.u 90a959d82ecf9caf0363d54e8a2601e9",
		"Galaxy.dll 165480c3e86220d72b6dead706482935",
		"GlideDrv.dll 7b1828bcfb705272ee3ca1522567db3a",
		"IpDrv.dll a9ebe70259a1720fca8dba92bcf51f3d",
		"IpDrv.u 84e239671abfc32fe2363c13ce669c8e",
		"IpServer.u 020214e54c7ff067a6ea34aaf1f6d632",
		"Render.dll 4a19180cdd06314f68e2851d71b45bc8",
		"SoftDrv.dll e75086d9a5659c8716456d31a9bf7f15",
		"UBrowser.u c87fea4d6e56778318a6e3229e54cfc0",
		"UMenu.u 4754f0cce1f7424b2dd2e9767870b9d1",
		"UTMenu.u d31c48d87dda9f131f3ef622d9468d69",
		"UTServerAdmin.u 97769e4d0b06d5967e8ee9ccca7673be",
		"UWeb.dll 6a94350ed779f345370101e7cde9e4e4",
		"UWeb.u 8bbc7f24e9bf3785ae849ba4e31f4152",
		"UWindow.u fcda48758d604ed5ee2088ade0458228",
		"UnrealI.u f5ee740d2e87a2cd773d43afa9aca2c6",
		"UnrealShare.u 9b4097056885e6cb9984f6e46a32f9dd",
		"WinDrv.dll 7841ed51bad94e2b8e326df88a20347b",
		"Window.dll 3551c81e897c103d64bed330a3b9d6a0"
	};

	/**
	 * These tables stay null until buildIndexes runs; each maps a name string to an Integer index.
	 */
	public static Hashtable weaponTable;
	public static Hashtable itemTable;
	public static Hashtable pickupTable;
	public static Hashtable gameTypeTable;
	public static Hashtable teamTable;
	public static Hashtable packageHashTable;

	// Maps every non-empty name, in all languages, to its index
	public static void buildIndexes () {
		// Initial capacities are only sizing hints; the tables grow if more names are added. When
		// the same string appears in more than one language, each put overwrites the earlier one,
		// so a name repeated at a different index would keep the later loop's index.
		weaponTable = new Hashtable (200);
		for (int i=0; i<weaponNamesEn.length; i++) {
			if (!weaponNamesEn [i].equals (""))
				weaponTable.put (weaponNamesEn [i], new Integer (i));
		}
		for (int i=0; i<weaponNamesEs.length; i++) {
			if (!weaponNamesEs [i].equals (""))
				weaponTable.put (weaponNamesEs [i], new Integer (i));
		}
		for (int i=0; i<weaponNamesFr.length; i++) {
			if (!weaponNamesFr [i].equals (""))
				weaponTable.put (weaponNamesFr [i], new Integer (i));
		}
		for (int i=0; i<weaponNamesIt.length; i++) {
			if (!weaponNamesIt [i].equals (""))
				weaponTable.put (weaponNamesIt [i], new Integer (i));
		}
		itemTable = new Hashtable (300);
		for (int i=0; i<itemNamesEn.length; i++) {
			if (!itemNamesEn [i].equals (""))
				itemTable.put (itemNamesEn [i], new Integer (i));
		}
		for (int i=0; i<itemNamesEs.length; i++) {
			if (!itemNamesEs [i].equals (""))
				itemTable.put (itemNamesEs [i], new Integer (i));
		}
		for (int i=0; i<itemNamesFr.length; i++) {
			if (!itemNamesFr [i].equals (""))
				itemTable.put (itemNamesFr [i], new Integer (i));
		}
		for (int i=0; i<itemNamesIt.length; i++) {
			if (!itemNamesIt [i].equals (""))
				itemTable.put (itemNamesIt [i], new Integer (i));
		}
		// Adds alternative names into the same item table, so "Botpack.UT_FlakCannon" resolves to
		// 9 exactly as "Flak Cannon" does.
		for (int i=0; i<itemClassNames.length; i++) {
			if (!itemClassNames [i].equals (""))
				itemTable.put (itemClassNames [i], new Integer (i));
		}
		// Pickups keep their own table, so a name such as "Invisibility" maps to 2 here but 13 in
		// itemTable.
		pickupTable = new Hashtable (50);
		for (int i=0; i<pickupNamesEn.length; i++) {
			if (!pickupNamesEn [i].equals (""))
				pickupTable.put (pickupNamesEn [i], new Integer (i));
		}
		for (int i=0; i<pickupNamesEs.length; i++) {
			if (!pickupNamesEs [i].equals (""))
				pickupTable.put (pickupNamesEs [i], new Integer (i));
		}
		for (int i=0; i<pickupNamesFr.length; i++) {
			if (!pickupNamesFr [i].equals (""))
				pickupTable.put (pickupNamesFr [i], new Integer (i));
		}
		for (int i=0; i<pickupNamesIt.length; i++) {
			if (!pickupNamesIt [i].equals (""))
				pickupTable.put (pickupNamesIt [i], new Integer (i));
		}
		gameTypeTable = new Hashtable (100);
		for (int i=0; i<gameTypeNamesEn.length; i++) {
			if (!gameTypeNamesEn [i].equals (""))
				gameTypeTable.put (gameTypeNamesEn [i], new Integer (i));
		}
		for (int i=0; i<gameTypeNamesEs.length; i++) {
			if (!gameTypeNamesEs [i].equals (""))
				gameTypeTable.put (gameTypeNamesEs [i], new Integer (i));
		}
		for (int i=0; i<gameTypeNamesFr.length; i++) {
			if (!gameTypeNamesFr [i].equals (""))
				gameTypeTable.put (gameTypeNamesFr [i], new Integer (i));
		}
		for (int i=0; i<gameTypeNamesIt.length; i++) {
			if (!gameTypeNamesIt [i].equals (""))
				gameTypeTable.put (gameTypeNamesIt [i], new Integer (i));
		}
		teamTable = new Hashtable (100);
		for (int i=0; i<teamNamesEn.length; i++) {
			if (!teamNamesEn [i].equals (""))
				teamTable.put (teamNamesEn [i], new Integer (i));
		}
		for (int i=0; i<teamNamesEs.length; i++) {
			if (!teamNamesEs [i].equals (""))
				teamTable.put (teamNamesEs [i], new Integer (i));
		}
		for (int i=0; i<teamNamesFr.length; i++) {
			if (!teamNamesFr [i].equals (""))
				teamTable.put (teamNamesFr [i], new Integer (i));
		}
		for (int i=0; i<teamNamesIt.length; i++) {
			if (!teamNamesIt [i].equals (""))
				teamTable.put (teamNamesIt [i], new Integer (i));
		}

		// The key is the full entry string, so packageHashIndex matches only a name and token pair
		// exactly as listed.
		packageHashTable = new Hashtable (100);
		for (int i=0; i<packageHashes.length; i++) {
			if (!packageHashes [i].equals (""))
				packageHashTable.put (packageHashes [i], new Integer (i));
		}
	}

	/**
	 * Returns a deathTypeNames index for death words that have their own category, else 0. The
	 * weapon is checked only for "Corroded" and "jolted", which count only with weapon "None";
	 * otherwise they fall through to 0. Example: ("SpecialDamage", x) and ("Unknown", x) both give
	 * 6, and ("shot", anything) gives 11. A null death throws NullPointerException.
	 */
	public static int deathIndex (String death, String weapon) {
		if (death.equals ("Burned"))       return indexOf (deathTypeNames, death);
		if (death.equals ("Drowned"))      return indexOf (deathTypeNames, death);
		if (death.equals ("Fell"))         return indexOf (deathTypeNames, death);
		if (death.equals ("Electrocuted")) return indexOf (deathTypeNames, death);
		if (death.equals ("exploded"))     return indexOf (deathTypeNames, death);
		if (death.equals ("Suicided"))     return indexOf (deathTypeNames, death);
		if (death.equals ("SpecialDamage"))return indexOf (deathTypeNames, "Special");
		if (death.equals ("Unknown"))      return indexOf (deathTypeNames, "Special");
		if (death.equals ("Corroded") && weapon.equals ("None")) return indexOf (deathTypeNames, death);
		if (death.equals ("Mortared"))     return indexOf (deathTypeNames, death);
		if (death.equals ("Crushed"))      return indexOf (deathTypeNames, death);
		if (death.equals ("jolted") && weapon.equals ("None")) return indexOf (deathTypeNames, "AutoCannon");
		if (death.equals ("shot"))         return indexOf (deathTypeNames, "AutoCannon");
		return 0;
	}

	/**
	 * Picks a weapon index from a death word, using the weapon name only when the word is
	 * ambiguous. Words that name one weapon are checked first and win over the weapon argument, so
	 * ("Shock Rifle", "RocketDeath") gives 10 and "Corroded" always gives 4. Every literal passed
	 * to weaponIndex in this method is in weaponNamesEn, so those lookups never log.
	 */
	public static int weaponIndexFromDeath (String weapon, String death) {
		if (death.equals ("RocketDeath")) {
			return weaponIndex ("Rocket Launcher");
		}
		if (death.equals ("GrenadeDeath")) {
			return weaponIndex ("Rocket Launcher");
		}
		if (death.equals ("impact")) {
			return weaponIndex ("Impact Hammer");
		}
		if (death.equals ("RedeemerDeath")) {
			return weaponIndex ("Redeemer");
		}
		if (death.equals ("vaporized")) {
			return weaponIndex ("Redeemer");
		}
		if (death.equals ("RipperAltDeath")) {
			return weaponIndex ("Ripper");
		}
		if (death.equals ("Pulsed")) {
			return weaponIndex ("Pulse Gun");
		}
		if (death.equals ("zapped")) {
			return weaponIndex ("Pulse Gun");
		}
		if (death.equals ("Gibbed")) {
			return weaponIndex ("Telefragged");
		}
		if (death.equals ("FlakDeath")) {
			return weaponIndex ("Flak Cannon");
		}
		if (death.equals ("Corroded")) {
			return weaponIndex ("GES Bio Rifle");
		}
		if (death.equals ("slashed")) {
			return weaponIndex ("Chainsaw");
		}
		if (death.equals ("stomped")) {
			return weaponIndex ("Stomped");
		}
		// From here the weapon argument matters; an unknown weapon logs a message from weaponIndex
		// and yields 0, which matches none of the specific checks below.
		int weaponId = weaponIndex (weapon);

		// Case-insensitive: "Jolted" or "jolted" with "Enhanced Shock Rifle" gives 18, and with
		// any other weapon gives 11.
		if (death.equalsIgnoreCase ("jolted") && weaponIndex ("Enhanced Shock Rifle") == weaponId) {
			return weaponId;
		}
		if (death.equalsIgnoreCase ("jolted")) {
			return weaponIndex ("Shock Rifle");
		}
		int weaponId1 = weaponIndex (weapon);

		// For "shot", Enforcer (2), Double Enforcer (1), Minigun (6) and Sniper Rifle (12) keep
		// their own index; any other weapon falls to Enforcer at the end. Example: ("Pulse Gun",
		// "shot") passes every check and returns 2.
		if (death.equals ("shot") && weaponIndex ("Enforcer") == weaponId1) {
			return weaponId1;
		}
		if (death.equals ("shot")) {
			if (weaponIndex ("Double Enforcer") == weaponId1) {
				return weaponId1;
			}
			if (weaponIndex ("Minigun") == weaponId1) {
				return weaponId1;
			}
		}
		// The Sniper Rifle check comes before the Decapitated fallback, so ("Sniper Rifle",
		// "Decapitated") gives 12 rather than the Ripper's 9.
		if (death.equals ("shot") || death.equals ("Decapitated")) {
			if (weaponIndex ("Sniper Rifle") == weaponId1) {
				return weaponId1;
			}
		}
		if (death.equals ("shredded") && weaponIndex ("Flak Cannon") == weaponId1) {
			return weaponId1;
		}
		// Ripper keeps 9 for "shredded" or "Decapitated"; Flak Cannon keeps 3 only for "shredded",
		// checked just above.
		if (death.equals ("shredded") || death.equals ("Decapitated")) {
			if (weaponIndex ("Ripper") == weaponId1) {
				return weaponId1;
			}
		}
		// Decapitated by Chainsaw gives 14; any other weapon not matched earlier is counted as the
		// Ripper.
		if (death.equals ("Decapitated")) {
			if (weaponIndex ("Chainsaw") == weaponId1) {
				return weaponId1;
			}
			return weaponIndex ("Ripper");
		}
		if (death.equals ("shredded")) {
			return weaponIndex ("Ripper");
		}
		if (death.equals ("shot")) {
			return weaponIndex ("Enforcer");
		}
		// Reached only for death words none of the branches recognise; after logging it returns
		// the weapon's own index, which is 0 when the name is unknown, with a second message from
		// weaponIndex.
		Debug.print ("Error in ut.Specs.wlocAlt: $"+weapon+"$ $"+death+"$", 0);
		int weaponId2 = weaponIndex (weapon);
		if (weaponId2 < 0) return 0;
		return weaponId2;
    }

    /**
     * Returns -1 for an unknown team name, without logging, so callers must check for a negative
     * result before indexing team arrays.
     */
    public static int teamIndex (String name) {
		int i = -1;
		Object o = teamTable.get (name);
		if (o != null) i = ((Integer) o).intValue ();
		return i;
    }

    /**
     * Same shape as teamIndex: -1 when the exact entry string is not in packageHashes.
     */
    public static int packageHashIndex (String name) {
		int i = -1;
		Object o = packageHashTable.get (name);
		if (o != null) i = ((Integer) o).intValue ();
		return i;
    }

    /**
     * Logs and returns 0 on an unknown name, which is also the index of the first game type, so
     * callers cannot tell a miss from that type by the value alone.
     */
    public static int gameTypeIndex (String name) {
		int i = -1;
		Object o = gameTypeTable.get (name);
		if (o != null) i = ((Integer) o).intValue ();
		if (i<0) {
			Debug.print ("Error in ut.Specs.gloc: $" + name + "$ unknown game", 0);
			return 0;
		}
		return i;
    }

    public static int gameTypeLookup (String name) {
		int i = -1;
		Object o = gameTypeTable.get (name);
		if (o != null) i = ((Integer) o).intValue ();
		return i;
    }

    /**
     * Returns 0 on a miss after logging; since weaponNamesEn has an empty slot 0, that value never
     * stands for a real weapon.
     */
    public static int weaponIndex (String name) {
		int i = -1;
		Object o = weaponTable.get (name);
		if (o != null) i = ((Integer) o).intValue ();
		if (i<0) {
			Debug.print ("Error in ut.Specs.wloc: $" + name + "$ unknown weapon", 0);
			return 0;
		}
		return i;
    }

    /**
     * Accepts any language or the alternative names from itemClassNames; a miss logs and returns
     * 0, the empty slot.
     */
    public static int itemIndex (String name) {
		int i = -1;
		Object o = itemTable.get (name);
		if (o != null) i = ((Integer) o).intValue ();
		if (i<0) {
			Debug.print ("Error in ut.Specs.iloc: $" + name + "$ unknown item", 0);
			return 0;
		}
		return i;
    }

    /**
     * A miss logs and returns 0, which is also "AntiGrav Boots" or its translation in the pickup
     * arrays.
     */
    public static int pickupIndex (String name) {
		int i = -1;
		Object o = pickupTable.get (name);
		if (o != null) i = ((Integer) o).intValue ();
		if (i<0) {
			Debug.print ("Error in ut.Specs.ploc: $" + name + "$ unknown pickup", 0);
			return 0;
		}
		return i;
    }

    /**
     * Exact, case-sensitive match on the English names only; returns -1 when none matches, with no
     * logging.
     */
    public static int multiKillIndex (String name) {
		return indexOf (multiKillNamesEn, name);
    }

	/**
	 * Linear scan returning the first matching position, or -1. The call is name.equals, so a null
	 * name throws, while a null array element simply fails to match.
	 */
	public static int indexOf (String[] names, String name) {
		for (int i=0; i<names.length; i++) {
			if (name.equals (names [i]))
				return i;
		}
		return -1;
	}
}
