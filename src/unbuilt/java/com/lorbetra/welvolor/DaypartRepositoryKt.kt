package com.lorbetra.welvolor
