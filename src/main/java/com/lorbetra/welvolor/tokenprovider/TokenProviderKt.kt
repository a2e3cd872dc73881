package com.lorbetra.welvolor.tokenprovider
