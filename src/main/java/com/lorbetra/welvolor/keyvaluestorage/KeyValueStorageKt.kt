package com.lorbetra.welvolor.keyvaluestorage
