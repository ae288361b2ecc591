package com.sf.basic.lib.permission2
