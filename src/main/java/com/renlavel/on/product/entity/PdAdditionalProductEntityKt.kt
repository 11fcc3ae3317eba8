package com.renlavel.on.product.entity
