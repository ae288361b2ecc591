package com.sf.network.tcp;

public final class R {
	public static final class drawable {
		private drawable() {
		}

		public static int ic_stat_name = 2131231122;
	}

	private R() {
	}
}
