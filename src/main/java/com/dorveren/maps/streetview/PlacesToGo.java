/*
 * Holds a fixed catalogue of 33 sightseeing spots and hands one out at random. The constructor
 * fills two lists in the same order. One holds bare coordinates and the other holds records that
 * pair each coordinate with a panorama id string and an address, so index i names the same spot in
 * both. picPlace draws from the first list and picPlaceAndAddress from the second, each with its
 * own fresh Random, so a call to one is not tied to the spot picked by the other.
 */
package com.dorveren.maps.streetview;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PlacesToGo {

	/**
	 * Latitude then longitude in decimal degrees, as LatLng takes them; the constructor adds each
	 * constant once to each list, and list order follows the constructor, not this declaration
	 * order (BIGBEN is index 2).
	 */
	private static final LatLng SAN_FRAN = new LatLng(37.765927, -122.449972);
	private static final LatLng AMAZON_RIVER = new LatLng(-3.1253521, -60.509032);
	private static final LatLng CAPE_YORK= new LatLng(-13.4357274, 142.9445305);
	private static final LatLng SCOHUT= new LatLng(-77.6361805, 166.4173336);
	private static final LatLng STONEHEDGE= new LatLng(51.1789464, -1.8265644);
	private static final LatLng MILLNETWORK= new LatLng(51.8786069, 4.6483541);
	private static final LatLng SWISSALPS= new LatLng(46.4143838, 10.0139474);
	private static final LatLng TENRYU= new LatLng(35.0158954, 135.6740288);
	private static final LatLng WEMBLEY_STADIUM = new LatLng(51.555995, -0.279577);
	private static final LatLng SMITHSONIAN = new LatLng(38.8977557, -77.0236563);
	private static final LatLng BIGBEN = new LatLng(51.5009396, -0.1245829);
	private static final LatLng ALASKA = new LatLng(64.87569, -147.6634);
	private static final LatLng COPACABANA_RIO = new LatLng(-22.9685889, -43.1798568);
	private static final LatLng BRAN_CASTLE = new LatLng(45.5150155, 25.367713);
	private static final LatLng EIFFEL_TOWER = new LatLng(48.8558753, 2.2980815);
	private static final LatLng GATEWAY_ARCH = new LatLng(38.6246997, -90.1838105); 
	private static final LatLng GOLDEN_GATE= new LatLng(37.8085231, -122.4768109);
	private static final LatLng HAKONE_ROPEWAY= new LatLng(35.2455647, 139.0270438);
	private static final LatLng GRAND_CANYON = new LatLng(36.0650956, -112.1371072);
	private static final LatLng KENNEDY_SPACE_CENTER = new LatLng(28.5862495, -80.6511946);
	private static final LatLng KUMAMOTO_CASTLE_JAPAN = new LatLng(32.8061684, 130.706393);
	private static final LatLng LAS_VEGAS = new LatLng(36.1124534, -115.1730693);
	private static final LatLng LOUVRE = new LatLng(48.8615205, 2.333649);
	private static final LatLng MAYAN_RUINS = new LatLng(20.2149626, -87.4292419);
	private static final LatLng EVEREST = new LatLng(28.0027257, 86.8526279);
	private static final LatLng NIAGARA_FALL_NY = new LatLng(43.0816326, -79.0780573);
	private static final LatLng REDWOOD_CAL= new LatLng(41.3763874, -124.0032224);
	private static final LatLng TASMANIA= new LatLng(-41.35213, 146.617467);
	private static final LatLng TIMES_SQUARE = new LatLng(40.7589186, -73.9848477);
	private static final LatLng TOKYO_TOWER= new LatLng(35.6586505, 139.7464162);
	private static final LatLng TOYOTA_MUSEUM= new LatLng(35.1727548, 137.0580072);
	private static final LatLng VENICE = new LatLng(45.4336869, 12.34101);
	private static final LatLng CREMLIN= new LatLng(55.752098, 37.616453);
	
	
	/**
	 * Pairs a coordinate with the panorama id and address text passed to the constructor; the
	 * fields are package-private and not final, so code in this package reads them directly and
	 * can also reassign them.
	 */
	static class LatLngandPlace {
		LatLng location;
		String panoId;
		String address;
		
		public LatLngandPlace(LatLng loc, String panoid, String address) {
			super();
			this.location = loc;
			this.panoId = panoid;
			this.address = address;
		}
	} 
	
	/**
	 * Coordinates only, index-aligned with mLlp; it is created in the constructor rather than
	 * here, and both lists are complete once construction ends.
	 */
	ArrayList<LatLng> ll;
	List<LatLngandPlace> mLlp = new ArrayList<LatLngandPlace>();
	
	 /**
	  * Each ll.add passes an explicit index equal to the list's current size, so it appends; an
	  * index larger than the size would make ArrayList.add throw IndexOutOfBoundsException. mLlp
	  * uses plain add, so the two lists stay aligned only while every ll.add is paired with one
	  * mLlp.add in the same order.
	  */
	 public PlacesToGo() {
		 ll = new ArrayList<LatLng>();
		 ll.add(0,SAN_FRAN);
			mLlp.add(new LatLngandPlace(SAN_FRAN, "IEBDnjAJRdoDu9-foeL2qw","San Francisco"));
		 ll.add(1,AMAZON_RIVER);
			mLlp.add(new LatLngandPlace(AMAZON_RIVER, "eCVprBSFa6jYdSzpOUO7Ew","Tributary of the Rio Negro, Amazon River, Brazil"));
		 ll.add(2,BIGBEN);
			mLlp.add(new LatLngandPlace(BIGBEN, "g-7wgp_Z1vAaIcQfpj7VgQ","BIG BEN,  United Kingdom"));
	     ll.add(3,CAPE_YORK);
			mLlp.add(new LatLngandPlace(CAPE_YORK, "6CK-G_f7BxjM7_lKplEmUw","Cape York Peninsula, Queensland, Australia"));
		 ll.add(4,SCOHUT);
			mLlp.add(new LatLngandPlace(SCOHUT, "AfGF5tFC13NdN-qI2yHC8Q","Scott's Hut, Cape Evans, Ross Island, Antarctica"));
		 ll.add(5,STONEHEDGE);
			mLlp.add(new LatLngandPlace(STONEHEDGE, "bs_1H9mgUa3qOVtWtJwXHg","Stonehenge, Wiltshire, United Kingdom"));
		 ll.add(6,MILLNETWORK);
		   	mLlp.add(new LatLngandPlace(MILLNETWORK, "yjtri_z_8uDmDrr2JG-lkA","Mill Network at Kinderdijk-Elshout, Netherlands"));
		 ll.add(7,SWISSALPS);
			mLlp.add(new LatLngandPlace(SWISSALPS, "w-9Ger9pXfwCvDRGjhd88A","Swiss Alps, Rhaetian Railway, Bernina-Albula, Switzerland"));
		 ll.add(8,TENRYU);
			mLlp.add(new LatLngandPlace(TENRYU, "owRdGfCtDxJqJSLOtMUOtw","Tenryu-ji, Susukinobaba Ward, Kyoto, Japan"));
		 ll.add(9,WEMBLEY_STADIUM);
			mLlp.add(new LatLngandPlace(WEMBLEY_STADIUM, "lmQoPgOpGU5ZB_O6jmZgXw","Wembley Stadium England"));
		 ll.add(10,SMITHSONIAN);
			mLlp.add(new LatLngandPlace(SMITHSONIAN, "YJzfS8912EA9j-IV9nt7zA","SMITHSONIAN AMERICAN ART MUSEUM, Washington DC"));
		 ll.add(11,ALASKA);
			mLlp.add(new LatLngandPlace(ALASKA, "TaggWAPLs-C-HCZiPpfUUw","Alaskan Pipeline, Dalton Highway, Alaska"));
		 ll.add(12,COPACABANA_RIO);
			mLlp.add(new LatLngandPlace(COPACABANA_RIO, "LpBrSVDPjyThsVp4FQrcIQ","Copacabana, Rio de Janeiro, Brazil"));
		 ll.add(13,BRAN_CASTLE);
			mLlp.add(new LatLngandPlace(BRAN_CASTLE, "tlRQ7_Te4ZjSiwcddziwDg","Bran Castle (Count Dracula's Castle), Transylvania"));
		 ll.add(14,EIFFEL_TOWER);
			mLlp.add(new LatLngandPlace(EIFFEL_TOWER, "_sM-t9ap2YeglD2xgcsW3A","Eiffel Tower, Paris, France"));
		 ll.add(15,GATEWAY_ARCH);
			mLlp.add(new LatLngandPlace(GATEWAY_ARCH, "GNXUp5RJDOqiRPAquiKB3g","Gateway Arch, St. Louis"));
		 ll.add(16,GOLDEN_GATE);
			mLlp.add(new LatLngandPlace(GOLDEN_GATE, "MMs77K235CIivtfhLunSug","Golden Gate Bridge, San Francisco"));
		 ll.add(17,HAKONE_ROPEWAY);
			mLlp.add(new LatLngandPlace(HAKONE_ROPEWAY, "m9aIyhOfULi_xeVbkUzbVQ","Hakone Ropeway, Japan"));
		 ll.add(18,KENNEDY_SPACE_CENTER);
			mLlp.add(new LatLngandPlace(KENNEDY_SPACE_CENTER, "j4HYP0X4OqzDkdVoPTxAeQ","Kennedy Space Center, Florida"));
		 ll.add(19,KUMAMOTO_CASTLE_JAPAN);
			mLlp.add(new LatLngandPlace(KUMAMOTO_CASTLE_JAPAN, "0VSL3g2uFzWHRugK-1iSEg","Kumamoto Castle, Japan"));
		 ll.add(20,GRAND_CANYON);
			mLlp.add(new LatLngandPlace(GRAND_CANYON, "Fa-wHCWazJG6bn7ZjISQCA","Grand Canyon, Arizona"));
		 ll.add(21,LAS_VEGAS);
			mLlp.add(new LatLngandPlace(LAS_VEGAS, "ZCzqFz3QqOo_i-qTJOxi4g","Las Vegas Nevada"));
		 ll.add(22,LOUVRE);
			mLlp.add(new LatLngandPlace(LOUVRE, "ylq28d5NWdezHXn6OjG8Qg","The Louvre, France"));
		 ll.add(23,MAYAN_RUINS);
			mLlp.add(new LatLngandPlace(MAYAN_RUINS, "ic4qMmHv7HWT_5VEdACW6w","Mayan Ruins, Mexico"));
		 ll.add(24,EVEREST);
			mLlp.add(new LatLngandPlace(EVEREST, "1xIrp-HT--S1KTJhxZ0GbQ","Mount Everest Base Camp, Nepal"));
		 ll.add(25,NIAGARA_FALL_NY);
			mLlp.add(new LatLngandPlace(NIAGARA_FALL_NY, "kcExcKrOoT3u5Fl9MG5gWw","Niagara Falls, New York"));
		 ll.add(26,REDWOOD_CAL);
			mLlp.add(new LatLngandPlace(REDWOOD_CAL, "TBZDJ65afcy0vp6LjaxvWA","Redwood National Park, California"));
		 ll.add(27,TASMANIA);
			mLlp.add(new LatLngandPlace(TASMANIA, "rn0mCcbX0sHL68PULjuo6w","Tasmania"));
		 ll.add(28,TIMES_SQUARE);
		   	mLlp.add(new LatLngandPlace(TIMES_SQUARE, "Ip61-DNtI61RL8bCq3pV7g","Times Square, New York"));
		 ll.add(29,TOKYO_TOWER);
			mLlp.add(new LatLngandPlace(TOKYO_TOWER, "GZsJ3SwqRj6OFAh9Ig69qQ","Tokyo Tower, Japan"));
		 ll.add(30,TOYOTA_MUSEUM);
			mLlp.add(new LatLngandPlace(TOYOTA_MUSEUM, "hC7MfhGQ_TqvG-TLoEmumQ","Toyota Museum, Japan"));
		 ll.add(31,VENICE);
			mLlp.add(new LatLngandPlace(VENICE, "DGfDXcN9ltn4jOOA7xz9HA","Venice, Italy"));
		 ll.add(32,CREMLIN);
		   	mLlp.add(new LatLngandPlace(CREMLIN, "tapQIV4BcAtC3GlyWRdXvg","Kremlin, Russia"));
	 }
	  
	  /**
	   * Returns one of the coordinates, each equally likely; for example, a draw of 2 yields the
	   * third entry added, the BIGBEN point.
	   */
	  public LatLng picPlace() {
			Random rand = new Random();
			// The bound 33 is written out rather than taken from ll.size() and must match the
			// number of entries added above: a shorter list would throw IndexOutOfBoundsException
			// on high draws, and entries past index 32 would never be picked.
			return ll.get(rand.nextInt(33));
	  }
	  
	  /**
	   * Same kind of draw as picPlace, but it returns the whole record, so the caller gets the
	   * coordinate together with its panorama id and address.
	   */
	  public LatLngandPlace picPlaceAndAddress() {
			Random rand = new Random();
			// Same fixed bound of 33 as in picPlace, which must track the size of mLlp.
			return mLlp.get(rand.nextInt(33));
	  }

}
