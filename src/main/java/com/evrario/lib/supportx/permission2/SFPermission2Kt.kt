package com.evrario.lib.supportx.permission2
