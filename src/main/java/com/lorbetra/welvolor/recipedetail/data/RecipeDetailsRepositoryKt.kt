package com.lorbetra.welvolor.recipedetail.data
